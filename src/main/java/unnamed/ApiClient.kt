package unnamed

import java.util.concurrent.Executor
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/** The Retrofit instance that ServiceProvider assembles: its client, base URL, factories and executor. */
class ApiClient(
    client: OkHttpClient,
    baseUrl: HttpUrl,
    converterFactories: List<Any>,
    adapterFactories: List<Any>,
    callbackExecutor: Executor?
) {
    val retrofit: Retrofit = Retrofit.Builder().client(client).baseUrl(baseUrl).apply {
        converterFactories.filterIsInstance<Converter.Factory>().forEach { addConverterFactory(it) }
        adapterFactories.filterIsInstance<CallAdapter.Factory>().forEach { addCallAdapterFactory(it) }
        if (callbackExecutor != null) callbackExecutor(callbackExecutor)
    }.build()
}
