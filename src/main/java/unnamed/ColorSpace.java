/*
 * Base type for color spaces identified by a name, a packed model value and an id in the range -1
 * to 63. Subclasses supply conversion to another space, packing, per-component ranges and
 * luminance. Equality and hashing combine all three identifying fields, and models are compared
 * through ColorModels.isSame rather than by plain equality.
 */
package unnamed;

public abstract class ColorSpace {
    public final String name;
    public final long model;
    public final int id;

    /**
     * The fields are assigned before validation, so the checks read the stored values; an empty
     * name or an id outside -1..63 stops construction.
     */
    public ColorSpace(int id, long model, String name) {
        this.name = name;
        this.model = model;
        this.id = id;
        if (name.length() == 0) {
            Errors.illegalArgument("The name of a color space cannot be null and must contain at " + "least 1 character");
            // throw null only runs if the helper returns, and then raises NullPointerException, so
            // an invalid argument never yields a constructed object.
            throw null;
        }
        if (id < -1 || id > 63) {
            Errors.illegalArgument("The id must be between -1 and 63");
            throw null;
        }
    }

    /**
     * Converts the components and alpha from this space into target, returning the result packed
     * into a long.
     */
    public abstract long transform(float x, float y, float z, float alpha, ColorSpace target);

    public abstract long toPacked(float x, float y, float z);

    public abstract float getMinValue(int component);

    public abstract float getMaxValue(int component);

    public abstract float getLuminance(float x, float y, float z);

    /**
     * Returns false here; subclasses may override it.
     */
    public boolean isReserved() {
        return false;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact same class, so instances of two different subclasses are never equal
        // even with matching id, name and model.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        ColorSpace colorSpace = (ColorSpace)object;
        if (this.id == colorSpace.id) {
            if (!this.name.equals(colorSpace.name)) return false;
            return ColorModels.isSame(this.model, colorSpace.model);
        }
        return false;
    }

    public int hashCode() {
        int n = this.name.hashCode();
        // Multiplies the name hash by 31, mixes in the model through HashUtils.mixLong, then adds
        // the id.
        return HashUtils.mixLong(n * 31, 31, this.model) + this.id;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.name);
        stringBuilder.append("");
        stringBuilder.append(this.id);
        stringBuilder.append(", model=");
        long model = this.model;
        // The model is compared with four packed constants in turn; a model that matches none of
        // them prints "Unknown".
        stringBuilder.append(ColorModels.isSame(model, 12884901888L) ? "Rgb" : (ColorModels.isSame(model, 12884901889L) ? "" : (ColorModels.isSame(model, 12884901890L) ? "" : (ColorModels.isSame(model, 17179869187L) ? "" : "Unknown"))));
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
