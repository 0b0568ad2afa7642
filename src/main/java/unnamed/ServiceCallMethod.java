package unnamed;

import okhttp3.Call;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * One method of a service interface: how its request is built, the client that sends it and how
 * the response body is read; {@link #adapt} turns each call of the method into its return value.
 */
public abstract class ServiceCallMethod {
    public final RequestBuilderFactory requestBuilderFactory;
    public final Call.Factory callFactory;
    public final Converter<ResponseBody, ?> responseConverter;

    protected ServiceCallMethod(
            RequestBuilderFactory requestFactory, Call.Factory callFactory, Converter<ResponseBody, ?> responseConverter) {
        this.requestBuilderFactory = requestFactory;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    public abstract Object adapt(retrofit2.Call call, Object[] args);
}
