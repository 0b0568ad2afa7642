/*
 * A checked exception that holds only the message given to its constructor.
 */
package unnamed;

public class BaseMessageError extends Exception {
    public BaseMessageError(String message) {
        super(message);
    }
}
