package unnamed;

/**
 * Hears a reverse geocode: the address found for a point, or why none was. Callers name the two
 * callbacks in two ways; onSuccess and onFailure pass on to onAddress and onError.
 */
public interface AddressCallback {
    /** Implementers override this or onResult; each passes on to the other. */
    default void onAddress(String address) {
        onResult(address);
    }

    /** Implementers that hear no error leave this empty. */
    default void onError(String message) {
    }

    /** The address found, as some callers name it; passes on to onAddress. */
    default void onResult(String result) {
        onAddress(result);
    }

    /** Asks for an answer for the origin, with the token given; callers that never ask leave it empty. */
    default void submitOrigin(String token) {
    }

    default void onSuccess(String address) {
        onAddress(address);
    }

    default void onFailure(String message) {
        onError(message);
    }
}
