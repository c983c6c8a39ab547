/*
 * Holds a set of color-selection settings: two byte-valued colors, four float thresholds, a mode
 * and two strings, with presence bits kept in bitField. A single default instance is built when
 * the class loads and registered with ProtoMessage, and newBuilder and dispatch build their
 * builders from it. The static setters take the target message explicitly, set its presence bit
 * and then store the value.
 */
package unnamed;

public final class ColorParams
extends ProtoMessage
implements ProtoReadable {
    /**
     * Presence bits: setPrimaryColor sets 2 and setSecondaryColor sets 8; the code here sets no
     * other bits.
     */
    private int bitField;
    private String customName;
    private int mode;
    private ByteValue secondaryColor;
    private float minSaturation;
    private float minThreshold;
    private float midPoint;
    private float maxThreshold;
    private String tag;
    private ByteValue primaryColor;
    private static final ColorParams DEFAULT_INSTANCE;

    static {
        ColorParams colorParams;
        // The default must exist before registerDefault runs and before newBuilder, which builds
        // from it.
        DEFAULT_INSTANCE = colorParams = new ColorParams();
        ProtoMessage.registerDefault(ColorParams.class, colorParams);
    }

    /**
     * Fields start at these defaults: both colors share ByteValue.EMPTY, the thresholds are 0.25,
     * 0.25, 0.5 and 0.85, the mode is 1 and both strings are empty.
     */
    public ColorParams() {
        this.tag = "";
        ByteValue emptyValue = this.primaryColor = ByteValue.EMPTY;
        this.customName = "";
        this.secondaryColor = emptyValue;
        this.minSaturation = 0.25f;
        this.minThreshold = 0.25f;
        this.midPoint = 0.5f;
        this.maxThreshold = 0.85f;
        this.mode = 1;
    }

    public static ColorParamsBuilder newBuilder() {
        return (ColorParamsBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static void setPrimaryColor(ColorParams colorParams, ByteValue value) {
        // getClass() acts as a null check: a null value throws NullPointerException before the bit
        // is set or the field changes.
        value.getClass();
        colorParams.bitField |= 2;
        colorParams.primaryColor = value;
    }

    public static void setSecondaryColor(ColorParams colorParams, ByteValue value) {
        // Same null check as above; bit 8 marks the secondary color as present.
        value.getClass();
        colorParams.bitField |= 8;
        colorParams.secondaryColor = value;
    }

    @Override
    public final Object dispatch(int n, ProtoMessage message) {
        // Unknown codes return null; case 4 returns a new message with default values and case 5
        // returns a builder seeded with the shared default.
        switch (n) {
            default: {
                return null;
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
            case 1: {
                return (byte) 1;
            }
            case 3: {
                Object[] objectArray = new Object[]{"", "", "", "", "", "", "", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 4: {
                return new ColorParams();
            }
            case 5: {
                return new ColorParamsBuilder(DEFAULT_INSTANCE);
            }
        }
    }
}
