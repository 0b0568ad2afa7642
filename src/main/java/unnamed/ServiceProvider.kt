/*
 * Builds a new object on every get() call and picks its kind by variant. Variants 0 to 12
 * construct a presenter or view model from a Session taken from firstProvider and an ApiService
 * taken from secondProvider. Any other variant builds the ApiService itself: it takes an
 * OkHttpClient and a Gson instance from the providers and sets up converter and call adapter
 * factory lists around the base URL. It wraps these in an ApiClient and returns a dynamic proxy
 * whose calls go to a RetrofitInvocationHandler. Nothing is cached here, so whether results are
 * shared depends on the providers.
 */
package unnamed

import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import com.google.gson.Gson as Connection
import retrofit2.converter.gson.GsonConverterFactory

class ServiceProvider(
    @JvmField val firstProvider: DependencyProvider,
    @JvmField val secondProvider: DependencyProvider,
    @JvmField val variant: Int
) : DependencyFactory {
    /**
     * Each of the first thirteen variants calls both providers once; the casts throw
     * ClassCastException if a provider yields another type.
     */
    override fun get(): Any {
        when (variant) {
            0 -> return SignUpViewModel(
                firstProvider.get() as Session,
                secondProvider.get() as ApiService
            )
            1 -> return RideConfirmPresenter(
                firstProvider.get() as Session,
                secondProvider.get() as ApiService
            )
            2 -> return SuggestionViewModel(
                firstProvider.get() as Session,
                secondProvider.get() as ApiService
            )
            3 -> return ReferralPresenter(
                firstProvider.get() as Session,
                secondProvider.get() as ApiService
            )
            4 -> return SosViewModel(
                firstProvider.get() as Session,
                secondProvider.get() as ApiService
            )
            5 -> return ProfilePresenter(
                firstProvider.get() as Session,
                secondProvider.get() as ApiService
            )
            6 -> return AddressPresenter(
                firstProvider.get() as Session,
                secondProvider.get() as ApiService
            )
            7 -> return SuggestionPresenter(
                firstProvider.get() as Session,
                secondProvider.get() as ApiService
            )
            8 -> return SessionRequestViewModel(
                firstProvider.get() as Session,
                secondProvider.get() as ApiService
            )
            9 -> return ConnectRequest(
                firstProvider.get() as Session,
                secondProvider.get() as ApiService
            )
            10 -> return VehicleTypesPresenter(
                firstProvider.get() as Session,
                secondProvider.get() as ApiService
            )
            11 -> return BookingPresenter(
                firstProvider.get() as Session,
                secondProvider.get() as ApiService
            )
            12 -> return ManagerHolder(
                firstProvider.get() as Session,
                secondProvider.get() as ApiService
            )
            else -> {
                // Builds the HTTP client and creates the API service proxy
                val okHttpClient: OkHttpClient = firstProvider.get() as OkHttpClient
                // Only this branch requires secondProvider to be an InstanceProvider, and
                // firstProvider to yield an OkHttpClient.
                val connection: Connection = (secondProvider as InstanceProvider).get() as Connection
                val converterFactoriesBase: ArrayList<Any> = ArrayList()
                val adapterFactoriesBase: ArrayList<Any> = ArrayList()
                converterFactoriesBase.add(GsonConverterFactory.create(connection))
                // The setting api.base.url points the app at another server, such as the replacement server.
                val apiBaseUrl: HttpUrl = (System.getProperty("api.base.url") ?: "http://203.0.113.10/rideapp/public/api/V1/").toHttpUrl()
                val pathSegments = apiBaseUrl.pathSegments
                // HttpUrl keeps a trailing slash as an empty last path segment: ".../api/V1/" ends
                // in "V1" then an empty segment and passes, while ".../api/V1" ends in "V1" and is
                // rejected, since resolving a relative path against it would drop "V1".
                if ("" != pathSegments[pathSegments.size - 1]) {
                    throw IllegalArgumentException("baseUrl must end in /: $apiBaseUrl")
                }
                val executor = CallPlatform.callbackExecutor
                val platformSupport = CallPlatform.support
                // Factories from adapterFactoriesBase, none here, are kept ahead of the platform
                // defaults for the callback executor.
                val adapterFactories: ArrayList<Any> = ArrayList(adapterFactoriesBase)
                val adapterFactoriesDefault = platformSupport.defaultCallAdapterFactories(executor)
                adapterFactories.addAll(adapterFactoriesDefault)
                val converterFactoriesDefault = platformSupport.defaultConverterFactories()
                // The capacity is exact: one built-in converter, the Gson converter, and the
                // platform defaults.
                val converterFactories: ArrayList<Any> =
                    ArrayList(converterFactoriesBase.size + 1 + converterFactoriesDefault.size)
                // The order is DefaultConverterFactory(0), then Gson, then the platform defaults,
                // and ApiClient receives the list in that order.
                converterFactories.add(DefaultConverterFactory(0))
                converterFactories.addAll(converterFactoriesBase)
                converterFactories.addAll(converterFactoriesDefault)
                // Read-only views, so code holding these lists cannot add or remove factories
                // through them.
                val unmodifiableConverters = Collections.unmodifiableList(converterFactories)
                val unmodifiableAdapters = Collections.unmodifiableList(adapterFactories)
                adapterFactoriesDefault.size
                val apiClient = ApiClient(
                    okHttpClient,
                    apiBaseUrl,
                    unmodifiableConverters,
                    unmodifiableAdapters,
                    executor
                )
                // Proxy.newProxyInstance only accepts interfaces, so a class is rejected here with
                // a clearer message.
                if (!ApiService::class.java.isInterface) {
                    throw IllegalArgumentException("API declarations must be interfaces.")
                }
                // Breadth-first walk over ApiService and every interface it extends, directly or
                // not; a generic one is rejected, e.g. a parent Foo<T> gives "Type parameters are
                // unsupported on Foo which is an interface of" followed by the ApiService name.
                val arrayDeque = ArrayDeque<Class<*>>(1)
                arrayDeque.add(ApiService::class.java)
                while (!arrayDeque.isEmpty()) {
                    val candidate: Class<*> = arrayDeque.removeFirst()
                    if (candidate.typeParameters.size != 0) {
                        val stringBuilder = StringBuilder("Type parameters are unsupported on ")
                        stringBuilder.append(candidate.name)
                        if (candidate != ApiService::class.java) {
                            stringBuilder.append(" which is an interface of ")
                            stringBuilder.append(ApiService::class.java.name)
                        }
                        throw IllegalArgumentException(stringBuilder.toString())
                    }
                    Collections.addAll(arrayDeque, *candidate.interfaces)
                }
                // Every ApiService method called on the returned object is handed to the
                // RetrofitInvocationHandler, which holds apiClient.
                val proxy: Any = Proxy.newProxyInstance(
                    ApiService::class.java.classLoader,
                    arrayOf<Class<*>>(ApiService::class.java),
                    RetrofitInvocationHandler(apiClient)
                )
                return proxy as ApiService
            }
        }
    }
}
