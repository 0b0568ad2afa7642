package unnamed;

import java.io.IOException;

/** An input that could not be decoded, with the failure that caused it. */
public class DecodeException extends IOException {
    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
