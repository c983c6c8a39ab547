/*
 * A shared ValueEncoder whose accept always throws what EncoderSupport.noEncoderFor returns for
 * the key. Loading the class also retains an EncodedType entry.
 */
package unnamed;

public final class MissingEncoderHandler implements ValueEncoder {
    public static final MissingEncoderHandler INSTANCE = new MissingEncoderHandler();

    static {
        EncoderSupport.retain(EncoderSupport.entry(EncodedType.class, new TypeEncoder(1)));
    }

    @Override
    public void accept(Object key, Object context) {
        throw EncoderSupport.noEncoderFor(key);
    }
}
