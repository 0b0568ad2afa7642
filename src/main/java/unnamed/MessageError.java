/*
 * A final BaseMessageError that only passes its message string upward.
 */
package unnamed;

public final class MessageError extends BaseMessageError {
    public MessageError(String str) {
        super(str);
    }
}
