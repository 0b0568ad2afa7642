/*
 * Volatile owner-thread and next-link node; the no-arg constructor registers the node with the
 * creating thread in ThreadRegistry.
 */
package unnamed;

public final class LockNode {
    public static final LockNode UNSET = new LockNode(0);
    public volatile Thread owner;
    public volatile LockNode next;

    public LockNode() {
        ThreadRegistry.INSTANCE.register(this, Thread.currentThread());
    }

    // Sentinel constructor; registers no thread.
    public LockNode(int marker) {}
}
