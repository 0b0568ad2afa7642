package unnamed;

/**
 * Holds the argument that a subclass hands to its constructor.
 */
public abstract class ArgumentBase {
    public final Object argument;

    protected ArgumentBase(Object argument) {
        this.argument = argument;
    }
}
