package unnamed;

/** A camera in use. */
public interface CameraEntry {
    Info getInfo();

    interface Info {
        /** The camera's id. */
        String getKey();
    }
}
