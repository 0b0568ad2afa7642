/*
 * Final Wrapper whose clone delegates to copy() and whose getContainer returns the inherited
 * container field.
 */
package unnamed;

public final class CloneableWrapper extends Wrapper implements Copyable {
    @Override
    public final Container getContainer() {
        return this.container;
    }

    public CloneableWrapper(Container container) {
        super(container);
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
