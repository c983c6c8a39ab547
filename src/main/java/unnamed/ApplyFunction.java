package unnamed;

/** A function of one argument. */
public interface ApplyFunction {
    Object apply(Object object);
}
