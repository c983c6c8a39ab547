/*
 * An update callback, plus a static helper that invokes it on a given target.
 */
package unnamed;

public interface UpdateTarget {
    void update();

    static void update(UpdateTarget target) {
        target.update();
    }
}
