package unnamed;

public final class ThrowingHandler2 implements ValueEncoder {
    public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

    static {
        EncoderSupport.retain(EncoderSupport.entry(EncodedType.class, new TypeEncoder(1)));
    }

    @Override
    public void accept(Object key, Object context) {
        throw EncoderSupport.noEncoderFor(key);
    }
}
