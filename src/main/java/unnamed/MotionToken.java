package unnamed;

/**
 * One motion token; MotionConstants reads MotionTokens.DEFAULT only to have MotionTokens initialized.
 */
public final class MotionToken {
}
