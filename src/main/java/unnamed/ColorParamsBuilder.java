/*
 * Starts from defaultInstance and takes the working instance from its dispatch call with code 4.
 */
package unnamed;

public final class ColorParamsBuilder {
    public final ColorParams defaultInstance;
    public final ColorParams instance;

    public ColorParamsBuilder(ColorParams defaultInstance) {
        this.defaultInstance = defaultInstance;
        instance = (ColorParams) defaultInstance.dispatch(4, null);
    }
}
