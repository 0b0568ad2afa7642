/*
 * Holds one shared MotionToken, made once when the class initializes.
 */
package unnamed;

public final class MotionTokens {
    public static final MotionToken DEFAULT = new MotionToken();

    private MotionTokens() {
    }
}
