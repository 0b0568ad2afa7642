package unnamed;

/**
 * Abstract, so NONE is read without an instance.
 */
public abstract class MotionConstants {
    public static final int NONE;

    static {
        NONE = 0;
        // Reading the field makes sure MotionTokens is initialized.
        MotionToken token = MotionTokens.DEFAULT;
    }
}
