package unnamed;

/** Colour models packed in a long: component count in the high 32 bits, model id in the low. */
public final class ColorModels {
    private ColorModels() {
    }

    public static boolean isSame(long model, long other) {
        return model == other;
    }
}
