package unnamed;

public final class ColorConversion {
    private ColorConversion() {
    }

    /** The ARGB int of a packed sRGB colour. */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
