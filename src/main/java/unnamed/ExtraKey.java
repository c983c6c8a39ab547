package unnamed;

public final class ExtraKey {
    /** Carries the name the model is stored under. */
    public static final ExtraKey MODEL_KEY = new ExtraKey();
}
