/*
 * An interface with one no-argument method, resume.
 */
package unnamed;

public interface Resumable {
    void resume();
}
