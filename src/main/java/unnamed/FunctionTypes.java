/*
 * Reports whether a value is an instance of any function class that TypeKey.FUNCTION_ARITIES
 * registers under the given arity, and returns false if none matches.
 */
package unnamed;

import java.util.Map;

public final class FunctionTypes {
    private FunctionTypes() {
    }

    public static boolean isFunctionOfArity(int arity, Object value) {
        for (Map.Entry<Class, Integer> e : TypeKey.FUNCTION_ARITIES.entrySet()) {
            if (e.getValue() == arity && e.getKey().isInstance(value)) {
                return true;
            }
        }
        return false;
    }
}
