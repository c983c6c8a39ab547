/*
 * Loading this class sets DEFAULT_FLAGS to 0 and calls Registry.ensure with Components.DEFAULT.
 */
package unnamed;

public abstract class DefaultsHolder {

  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    Registry.ensure(Components.DEFAULT);
  }
}
