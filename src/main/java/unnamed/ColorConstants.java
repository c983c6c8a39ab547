package unnamed;

/** Packed colours: an sRGB colour keeps its ARGB in the high 32 bits. */
public final class ColorConstants {
    private ColorConstants() {
    }

    // Opaque blue, for layout bounds.
    public static final long DEBUG = 0xFF0000FF00000000L;
}
