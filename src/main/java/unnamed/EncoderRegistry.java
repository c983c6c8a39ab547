package unnamed;

/** Binds value encoders to types. */
public interface EncoderRegistry {
    EncoderRegistry putBinding(Class clazz, ValueEncoder encoder);
}
