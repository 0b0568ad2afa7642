package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/** Answers the calls of the ApiService proxy with the service that the ApiClient's Retrofit creates. */
class RetrofitInvocationHandler(private val apiClient: ApiClient) : InvocationHandler {
    private val service: ApiService by lazy { apiClient.retrofit.create(ApiService::class.java) }

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? =
        method.invoke(service, *(args ?: emptyArray()))
}
