/*
 * An exception that carries only a message, passed on to BaseException.
 */
package unnamed;

public final class ApiException extends BaseException {

    public ApiException(String message) {
        super(message);
    }
}
