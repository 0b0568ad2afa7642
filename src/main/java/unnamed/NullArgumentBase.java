/*
 * Abstract ArgumentBase whose constructor always hands null to its superclass; DEFAULT_INDEX is
 * simply 0.
 */
package unnamed;

public abstract class NullArgumentBase extends ArgumentBase implements ArgumentContract {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    protected NullArgumentBase() {
        super(null);
    }
}
