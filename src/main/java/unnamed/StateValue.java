package unnamed;

/** A state's current value and the value it started with. */
public class StateValue implements ValueHolder {
    public final Object initialValue;
    public Object value;

    public StateValue(Object initialValue) {
        this.initialValue = initialValue;
        value = initialValue;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
