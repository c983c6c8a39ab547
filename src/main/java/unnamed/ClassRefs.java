package unnamed;

public final class ClassRefs {
    private ClassRefs() {
    }

    /** The reference of a class: on the JVM, the Class itself. */
    public static Class of(Class clazz) {
        return clazz;
    }
}
