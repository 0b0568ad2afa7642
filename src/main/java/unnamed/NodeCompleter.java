package unnamed;

/** Work on a SurfaceNode, picked by kind. Kind 1 gives back one use of the node (SurfaceNode.release). */
public final class NodeCompleter implements Runnable {
    public final SurfaceNode node;
    public final int kind;

    public NodeCompleter(SurfaceNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            node.release();
        }
    }
}
