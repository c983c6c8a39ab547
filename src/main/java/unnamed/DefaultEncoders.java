package unnamed;

/** The fallback encoders for a type with no encoder bound. */
public final class DefaultEncoders {
    public static final ValueEncoder PRIMARY = MissingEncoderHandler.INSTANCE;
    public static final ValueEncoder SECONDARY = ThrowingHandler.INSTANCE;

    private DefaultEncoders() {
    }
}
