package unnamed;

/** A measured layout: it answers its alignment lines and can be placed. */
public interface MeasuredNode {
    int getAlignmentLinePosition(AlignmentLine line);

    void placeAt(long position, float zIndex, LayerConfig layerConfig);
}
