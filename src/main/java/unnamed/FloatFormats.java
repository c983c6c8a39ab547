/*
 * Formats a float with one decimal place, rounding half away from zero, and spells out NaN and
 * both infinities.
 */
package unnamed;

public abstract class FloatFormats {
    public static final String formatFloat(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        } else if (Float.isInfinite(value)) {
            // The sign tells the two infinities apart, since both pass isInfinite.
            return value < 0 ? "-Infinity" : "Infinity";
        } else {
            // Always one decimal, so scale is 10. Example: 2.36 becomes 23.6, truncates to 23 and
            // rounds away from zero to 24, giving "2.4"; -2.36 gives "-2.4".
            int digits = Math.max(1, 0);
            float scale = (float) Math.pow(10, digits);
            float rounded = (float) (value * scale);
            int integerPart = (int) rounded;
            // The remainder is compared in absolute terms so negatives round symmetrically: -2.25
            // scales to -22.5, truncates to -22, and the 0.5 remainder moves it to -23, giving
            // "-2.3".
            if (Math.abs(rounded - integerPart) >= 0.5f) {
                integerPart += rounded < 0 ? -1 : 1;
            }
            float finalRounded = integerPart / scale;

            if (digits > 0) {
                return String.valueOf(finalRounded);
            } else {
                int minDigits = (int) finalRounded;
                return String.valueOf(minDigits);
            }
        }
    }

    }
