/*
 * Picks its behaviour by kind: for kind 26, apply changes arg in place and returns that same
 * instance. Any other kind throws IllegalArgumentException.
 */
package unnamed;

import java.util.function.Function;

/** kind 26: gives the CameraContext to the ProviderFactory arg. */
public final class MapFunction implements Function {
    public final int kind;
    public final Object arg;

    public MapFunction(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 26:
                ((ProviderFactory) arg).cameraContext = (CameraContext) input;
                return arg;
        }
        throw new IllegalArgumentException();
    }
}
