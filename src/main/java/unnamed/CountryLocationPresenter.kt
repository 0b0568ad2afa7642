/*
 * Holds the login form's state: the dial code prefix, the phone text, the current map position and
 * a country. It also holds the fused location client and its update callback. It ends the loading
 * state when a request made through BaseRequestViewModel succeeds or fails, and on failure it
 * shows the error's message through the navigator fragment with the current translations. Its init
 * block assembles a list of Gson type adapter factories in the library's usual order.
 */
package unnamed

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import androidx.databinding.ObservableField
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.Country
import com.google.gson.FieldNamingPolicy as NamingPolicy
import com.google.gson.InstanceCreator
import com.google.gson.ReflectionAccessFilter
import com.google.gson.ToNumberPolicy
import com.google.gson.internal.ConstructorConstructor as ObjectConstructors
import com.google.gson.internal.Excluder as FieldExclusions
import com.google.gson.internal.LazilyParsedNumber as LazyNumber
import com.google.gson.internal.bind.ArrayTypeAdapter as ArrayAdapters
import com.google.gson.internal.bind.CollectionTypeAdapterFactory
import com.google.gson.internal.bind.DateTypeAdapter as DateAdapter
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory
import com.google.gson.internal.bind.MapTypeAdapterFactory
import com.google.gson.internal.bind.ObjectTypeAdapter as ObjectAdapters
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory as ReflectiveFactory
import com.google.gson.internal.bind.TypeAdapters as BuiltInAdapters
import com.google.gson.internal.sql.SqlTypesSupport as SqlTypes
import java.lang.reflect.Type
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicLongArray
import retrofit2.Call

class CountryLocationPresenter(
    val session : Session,
    val connect: ConnectionManager
) : BaseRequestViewModel(session, connect){

    /**
     * plusPrefix is also what countryCode returns, so both names refer to the same observable.
     */
    val plusPrefix = ObservableString("+")
    val emptyPrefix = ObservableString("")

    /** The dial code shown in the login's country field (LoginFragmentBinding's name for plusPrefix). */
    val countryCode: ObservableString
        get() = plusPrefix
    val phone = ObservableString("")

    /** The texts of the terms line under the login form. */
    val terms: TranslationModel
        get() = translationModel

    val currentLatLng = ObservableField<LatLng>()

    var country: Country? = null

    init {
        // Builds the default JSON adapter factory list; the result is not kept.
        val excluder = FieldExclusions.DEFAULT
        val namingPolicy = NamingPolicy.IDENTITY
        val instanceCreators = Collections.emptyMap<Type, InstanceCreator<*>>()
        Collections.emptyList<Any?>()
        Collections.emptyList<Any?>()
        val userFactories = Collections.emptyList<Any?>()
        val reflectionFilters = Collections.emptyList<ReflectionAccessFilter>()
        ThreadLocal<Any?>()
        ConcurrentHashMap<Any, Any>()
        // This one constructor source is shared by the collection, map, annotation and reflective
        // factories below, so they all create instances the same way.
        val constructors = ObjectConstructors(instanceCreators, true, reflectionFilters)
        val factories = ArrayList<Any?>()
        // Gson asks factories in list order and uses the first one that handles a type. So the
        // JSON tree and plain Object adapters come first. The excluder comes before user
        // factories, so excluded classes are skipped before anything else claims them. The
        // reflective factory is last, as the fallback for any remaining class.
        factories.add(BuiltInAdapters.JSON_ELEMENT_FACTORY)
        factories.add(ObjectAdapters.getFactory(ToNumberPolicy.DOUBLE))
        factories.add(excluder)
        factories.addAll(userFactories)
        factories.add(BuiltInAdapters.STRING_FACTORY)
        factories.add(BuiltInAdapters.INTEGER_FACTORY)
        factories.add(BuiltInAdapters.BOOLEAN_FACTORY)
        factories.add(BuiltInAdapters.BYTE_FACTORY)
        factories.add(BuiltInAdapters.SHORT_FACTORY)
        val longAdapter = BuiltInAdapters.LONG
        // Primitive and boxed longs share one factory, so long and Long both use longAdapter.
        // Double and float are paired the same way with NumberAdapter.
        factories.add(BuiltInAdapters.newFactory(java.lang.Long.TYPE, Long::class.javaObjectType, longAdapter))
        factories.add(BuiltInAdapters.newFactory(java.lang.Double.TYPE, Double::class.javaObjectType, NumberAdapter(1)))
        factories.add(BuiltInAdapters.newFactory(java.lang.Float.TYPE, Float::class.javaObjectType, NumberAdapter(2)))
        factories.add(NumberAdapter.numberFactory)
        factories.add(BuiltInAdapters.ATOMIC_INTEGER_FACTORY)
        factories.add(BuiltInAdapters.ATOMIC_BOOLEAN_FACTORY)
        // AtomicLong and AtomicLongArray are built on longAdapter, each wrapped twice in
        // WrappingAdapter.
        val atomicLongAdapter = WrappingAdapter<AtomicLong>(WrappingAdapter<AtomicLong>(longAdapter, 1), 3)
        factories.add(BuiltInAdapters.newFactory(AtomicLong::class.java, atomicLongAdapter))
        val atomicLongArrayAdapter = WrappingAdapter<AtomicLongArray>(WrappingAdapter<AtomicLongArray>(longAdapter, 2), 3)
        factories.add(BuiltInAdapters.newFactory(AtomicLongArray::class.java, atomicLongArrayAdapter))
        factories.add(BuiltInAdapters.ATOMIC_INTEGER_ARRAY_FACTORY)
        factories.add(BuiltInAdapters.CHARACTER_FACTORY)
        factories.add(BuiltInAdapters.STRING_BUILDER_FACTORY)
        factories.add(BuiltInAdapters.STRING_BUFFER_FACTORY)
        factories.add(BuiltInAdapters.newFactory(BigDecimal::class.java, BuiltInAdapters.BIG_DECIMAL))
        factories.add(BuiltInAdapters.newFactory(BigInteger::class.java, BuiltInAdapters.BIG_INTEGER))
        factories.add(BuiltInAdapters.newFactory(LazyNumber::class.java, BuiltInAdapters.LAZILY_PARSED_NUMBER))
        factories.add(BuiltInAdapters.URL_FACTORY)
        factories.add(BuiltInAdapters.URI_FACTORY)
        factories.add(BuiltInAdapters.UUID_FACTORY)
        factories.add(BuiltInAdapters.CURRENCY_FACTORY)
        factories.add(BuiltInAdapters.LOCALE_FACTORY)
        factories.add(BuiltInAdapters.INET_ADDRESS_FACTORY)
        factories.add(BuiltInAdapters.BIT_SET_FACTORY)
        factories.add(DateAdapter.FACTORY)
        factories.add(BuiltInAdapters.CALENDAR_FACTORY)
        // The java.sql time, date and timestamp factories are only registered when SqlTypesSupport
        // reports that those classes exist at run time.
        if (SqlTypes.SUPPORTS_SQL_TYPES) {
            factories.add(SqlTypes.TIME_FACTORY)
            factories.add(SqlTypes.DATE_FACTORY)
            factories.add(SqlTypes.TIMESTAMP_FACTORY)
        }
        factories.add(ArrayAdapters.FACTORY)
        factories.add(BuiltInAdapters.CLASS_FACTORY)
        factories.add(CollectionTypeAdapterFactory(constructors))
        factories.add(MapTypeAdapterFactory(constructors, false))
        // The same annotation factory instance is given to the reflective factory, so @JsonAdapter
        // is honoured on fields as well as on classes.
        val annotationFactory = JsonAdapterAnnotationTypeAdapterFactory(constructors)
        factories.add(annotationFactory)
        factories.add(BuiltInAdapters.ENUM_FACTORY)
        factories.add(ReflectiveFactory(constructors, namingPolicy, excluder, annotationFactory, reflectionFilters))
        Collections.unmodifiableList(factories)
    }

    val translationLoader = ObservableString()

    var locationRequest: LocationRequest? = null


    var locationClient: FusedLocationProviderClient? = null

    /**
     * Reading this before a client has been assigned throws NullPointerException from the !!.
     */
    var fusedLocationClient: FusedLocationProviderClient
        get() = locationClient!!
        set(value) {
            locationClient = value
        }

    /**
     * Created once with this presenter, so locationCallback always returns this same instance. The
     * fused client removes updates only for the callback object that registered them.
     */
    val locationUpdateCallback = LocationUpdateCallback(this, 0)

    val locationCallback: LocationUpdateCallback
        get() = locationUpdateCallback


    /**
     * A successful response only ends the loading state; nothing else is updated here.
     */
    override fun onSuccess(data: Any?) {
        val response = data as BaseResponse?
        loading.set(false)
    }

    /**
     * Loading is cleared before the message check, so the loading state ends even for errors
     * without a message. The navigator must be a BaseFragment, or the cast throws
     * ClassCastException.
     */
    override fun onError(url: Call<*>?, error: ErrorResponse) {
        loading.set(false)
        val view = getNavigator()
        // Nothing is shown when the error carries no message.
        val message = error.message ?: return
        val model: TranslationModel = translationModel
        (view as BaseFragment<*, *>).showMessage(message, model)
    }
}
