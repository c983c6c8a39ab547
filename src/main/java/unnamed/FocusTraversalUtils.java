/*
 * Finds a focus state for a focus parent and dispatches focus events up a layout tree by walking
 * modifier node chains selected by kind bits. findFocusState first checks the parent's own node
 * and its delegates carrying bit 0x400, then searches descendants depth-first. Under each branch
 * it stops at the first matching node. dispatchFocusEvent climbs from a target's node through its
 * parents and then into the tail of each ancestor layout node's chain. Every walk flattens
 * delegate lists the same way: a single matching delegate is followed directly, while several are
 * pushed onto a lazily created NodeVector and taken off it in turn.
 */
package unnamed;

public abstract class FocusTraversalUtils {
    /**
     * Returns the first state with ordinal 0, 1 or 2 found on a focus target, or Inactive when the
     * node and its descendants have none. The node must be attached; otherwise Errors.illegalState
     * is reported.
     */
    public static final FocusState findFocusState(FocusParent parent) {
        ChainNode node = parent.node;
        NodeVector stack = null;
        // Check the node itself and its delegates first.
        while (true) {
            // count is reset for each visited node, so it counts only that node's own matching
            // delegates.
            int count = 0;
            if (node == null) {
                break;
            }
            // A focus target ends the search only with a decided ordinal; any other ordinal falls
            // through to the next pending node.
            if (node instanceof FocusTarget) {
                FocusState state = ((FocusTarget) node).getFocusState();
                int ordinal = state.ordinal();
                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                    return state;
                }
            } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingNode) {
                for (ChainNode delegate = ((DelegatingNode) node).delegate; delegate != null; delegate = delegate.child) {
                    if ((delegate.kindSet & 0x400) != 0) {
                        // Example: with delegates A and B both matching, A becomes node on the
                        // first hit. On B, A is moved to the stack, node is cleared and B is
                        // pushed, so both are visited from the stack.
                        if (++count == 1) {
                            node = delegate;
                        } else {
                            if (stack == null) {
                                stack = new NodeVector(new ChainNode[16]);
                            }
                            if (node != null) {
                                stack.add(node);
                                node = null;
                            }
                            stack.add(delegate);
                        }
                    }
                }
                // With exactly one match the loop continues on it without touching the stack; with
                // zero or several matches it takes the next stacked node.
                if (count == 1) {
                    continue;
                }
            }
            // The walk of the node itself ends once this yields null.
            node = NodeTraversal.pop(stack);
        }
        ChainNode root = parent.node;
        if (root.attached) {
            // Then search the descendants for the first focus target with a decided state.
            NodeVector branches = new NodeVector(new ChainNode[16]);
            // A root with a first child starts from that chain; otherwise its children are
            // gathered by NodeTraversal.addChildren.
            ChainNode first = root.child;
            if (first == null) {
                NodeTraversal.addChildren(branches, root);
            } else {
                branches.add(first);
            }
            while (branches.isNotEmpty()) {
                ChainNode current = (ChainNode) branches.removeAt(branches.size - 1);
                // Branches with no 0x400 node in their child kind set are expanded further instead
                // of scanned.
                if ((current.childKindSet & 0x400) == 0) {
                    NodeTraversal.addChildren(branches, current);
                    continue;
                }
                // Only the first node in the chain with bit 0x400 is examined, along with its
                // delegates. The break then skips the rest of this chain and everything below it.
                for (; current != null; current = current.child) {
                    if ((current.kindSet & 0x400) != 0) {
                        NodeVector pending = null;
                        while (current != null) {
                            if (current instanceof FocusTarget) {
                                FocusState state = ((FocusTarget) current).getFocusState();
                                int ordinal = state.ordinal();
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return state;
                                }
                            } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                int count = 0;
                                for (ChainNode delegate = ((DelegatingNode) current).delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeVector(new ChainNode[16]);
                                            }
                                            if (current != null) {
                                                pending.add(current);
                                                current = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            current = NodeTraversal.pop(pending);
                        }
                        break;
                    }
                }
            }
            return FocusState.Inactive;
        }
        Errors.illegalState("visitChildren called on an unattached node");
        return null;
    }

    /**
     * Delivers a focus event from target upward. It walks ancestor nodes carrying bits 0x1400 and
     * stops at the first ancestor other than target that has bit 0x400. Nodes with bit 0x1000 are
     * visited together with their matching delegates. Target's node must be attached; otherwise
     * Errors.illegalState is reported.
     */
    public static final void dispatchFocusEvent(FocusTarget target) {
        ChainNode self = target.node;
        if (self.attached) {
            LayoutTreeNode layoutNode = NodeTraversal.requireLayoutNode(target);
            ChainNode node = self;
            while (layoutNode != null) {
                // The head's child kind set covers the whole chain, so layout nodes with no 0x1400
                // node skip the inner scan.
                if ((layoutNode.nodes.head.childKindSet & 0x1400) != 0) {
                    for (; node != null; node = node.parent) {
                        int kindSet = node.kindSet;
                        if ((kindSet & 0x1400) != 0) {
                            // Another 0x400 node above target shadows it, so dispatch ends there.
                            if (node != self && (kindSet & 0x400) != 0) {
                                return;
                            }
                            if ((kindSet & 0x1000) != 0) {
                                ChainNode candidate = node;
                                NodeVector stack = null;
                                while (candidate != null) {
                                    // Reaching a FocusParent computes its focus state and then
                                    // calls Failures.fail.
                                    if (candidate instanceof FocusParent) {
                                        findFocusState((FocusParent) candidate);
                                        Failures.fail("onFocusEvent called on wrong node");
                                        throw null;
                                    }
                                    if ((candidate.kindSet & 0x1000) != 0 && candidate instanceof DelegatingNode) {
                                        int count = 0;
                                        for (ChainNode delegate = ((DelegatingNode) candidate).delegate; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 0x1000) != 0) {
                                                if (++count == 1) {
                                                    candidate = delegate;
                                                } else {
                                                    if (stack == null) {
                                                        stack = new NodeVector(new ChainNode[16]);
                                                    }
                                                    if (candidate != null) {
                                                        stack.add(candidate);
                                                        candidate = null;
                                                    }
                                                    stack.add(delegate);
                                                }
                                            }
                                        }
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    candidate = NodeTraversal.pop(stack);
                                }
                            }
                        }
                    }
                }
                // After a layout node's chain is exhausted, the walk moves to the parent layout
                // node and resumes from the tail of its chain. A parent without a chain gets a
                // null node, so it is passed over on the next round.
                layoutNode = layoutNode.getParent();
                if (layoutNode != null) {
                    NodeChain nodes = layoutNode.nodes;
                    if (nodes != null) {
                        node = nodes.tail;
                        continue;
                    }
                }
                node = null;
            }
            return;
        }
        Errors.illegalState("visitAncestors called on an unattached node");
    }
}
