package unnamed;

import java.lang.invoke.MethodType;

public final class ClassMapping {
    private ClassMapping() {
    }

    /** The boxed class of a primitive type, the class itself otherwise. */
    public static Class boxedType(Class ref) {
        return MethodType.methodType(ref).wrap().returnType();
    }
}
