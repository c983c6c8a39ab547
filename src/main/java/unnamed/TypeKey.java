package unnamed;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

/** The model type a store is asked for. */
public class TypeKey {
    /** Function types checked by arity rather than by class. */
    public static final Map<Class, Integer> FUNCTION_ARITIES = Map.of(Supplier.class, 0, Function.class, 1, BiFunction.class, 2);

    public final Class type;

    public TypeKey(Class type) {
        this.type = type;
    }
}
