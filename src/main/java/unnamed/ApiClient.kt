package unnamed

import java.util.concurrent.Executor
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Callback
import com.aldania.client.connection.BaseResponse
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

    companion object {
        /**
         * Asks the server for the address of the origin in params (`reverse-geocode`). callback
         * is a retrofit Callback of BaseResponse and hears the answer.
         */
        @JvmStatic
        fun sendOrigin(api: ApiService, headers: Map<String, String>, params: Map<String, String>, callback: Any?) {
            @Suppress("UNCHECKED_CAST")
            api.reverseGeocode(headers, params).enqueue(callback as Callback<BaseResponse>)
        }

        /**
         * Asks the server for the location of the typed address query (`favourite/get-location`).
         * callback is a retrofit Callback of BaseResponse and hears the answer.
         */
        @JvmStatic
        fun searchAddress(api: ApiService, headers: Map<String, String>, query: String, callback: Any?) {
            @Suppress("UNCHECKED_CAST")
            api.getFavouriteLocation(headers, query).enqueue(callback as Callback<BaseResponse>)
        }
    }
}
