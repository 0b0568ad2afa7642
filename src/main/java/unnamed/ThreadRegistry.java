package unnamed;

/**
 * Records the thread that owns a LockNode.
 */
public final class ThreadRegistry {
    public static final ThreadRegistry INSTANCE = new ThreadRegistry();

    public final void register(LockNode node, Thread thread) {
        node.owner = thread;
    }
}
