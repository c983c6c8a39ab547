package unnamed;

/** A message whose fields can be read. */
public interface ProtoReadable {
}
