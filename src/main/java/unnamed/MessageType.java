/*
 * An empty interface; implementing it adds no members.
 */
package unnamed;

public interface MessageType {
}
