/*
 * Creates models by class; createWithExtras drops the extras unless an implementation overrides
 * it.
 */
package unnamed;

public interface ModelFactory {
    Model create(Class type);

    default Model createWithExtras(Class type, ExtrasMap extras) {
        return create(type);
    }
}
