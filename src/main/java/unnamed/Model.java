package unnamed;

public interface Model {
    /** Called when the store drops this model. */
    void clear();
}
