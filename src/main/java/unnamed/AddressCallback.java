package unnamed;

/**
 * Hears a reverse geocode: the address found for a point, or why none was. Callers name the two
 * callbacks in two ways; onSuccess and onFailure pass on to onAddress and onError.
 */
public interface AddressCallback {
    void onAddress(String address);

    void onError(String message);

    default void onSuccess(String address) {
        onAddress(address);
    }

    default void onFailure(String message) {
        onError(message);
    }
}
