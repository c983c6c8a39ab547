package unnamed;

/** A layout node under the name the node stack uses. */
public class TreeNode extends LayoutTreeNode {
}
