package unnamed;

/** Holds one {@link Container}; {@link #copy()} gives a shallow copy holding the same container. */
public abstract class Wrapper implements Cloneable {
    protected final Container container;

    protected Wrapper(Container container) {
        this.container = container;
    }

    public abstract Container getContainer();

    public Object copy() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
