package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A 4xx or 5xx answer. Thrown by a handler, it becomes {"success":false,"message":…,"data":…}
 * where data is null, or {field:[msg]} for a validation error (the app reads data as the errors map).
 */
public class ApiError extends RuntimeException {
    public final int status;
    public final Map<String, List<String>> errors;

    public ApiError(int status, String message) {
        this(status, message, null);
    }

    public ApiError(int status, String message, Map<String, List<String>> errors) {
        super(message);
        this.status = status;
        this.errors = errors;
    }

    /** A 422 naming one field; its message is also the top-level message. */
    public static ApiError invalid(String field, String message) {
        Map<String, List<String>> errors = new LinkedHashMap<>();
        errors.put(field, List.of(message));
        return new ApiError(422, message, errors);
    }

    public Reply reply() {
        Object data = errors;
        return Reply.envelope(status, false, getMessage(), data);
    }
}
