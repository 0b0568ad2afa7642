package unnamed;

/**
 * What a request's answer is handed to. The code names the two callbacks in several ways (onError,
 * onFailure, failure; onSuccess, onResponse, success); each name passes on to the next, so a view
 * model overrides whichever name it uses.
 */
public interface ViewContract {
    default void onError(retrofit2.Call<?> call, ErrorResponse error) {
        onFailure(call, error);
    }

    default void onFailure(retrofit2.Call<?> call, ErrorResponse error) {
        failure(call, error);
    }

    default void failure(retrofit2.Call<?> call, ErrorResponse error) {
    }

    default void onSuccess(Object data) {
        onResponse(data);
    }

    default void onResponse(Object data) {
        success(data);
    }

    default void success(Object data) {
    }
}
