package unnamed

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import androidx.databinding.ObservableField
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.Country
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicLongArray

class CountryLocationPresenter(
    val session : Session,
    val connect: ConnectionManager
) : BaseRequestViewModel(session, connect){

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
        val instanceCreators = Collections.emptyMap<Any?, Any?>()
        Collections.emptyList<Any?>()
        Collections.emptyList<Any?>()
        val userFactories = Collections.emptyList<Any?>()
        val reflectionFilters = Collections.emptyList<Any?>()
        ThreadLocal<Any?>()
        ConcurrentHashMap<Any, Any>()
        val constructors = ObjectConstructors(6, instanceCreators, reflectionFilters)
        val factories = ArrayList<Any?>()
        factories.add(BuiltInAdapters.jsonElementFactory)
        factories.add(ObjectAdapters.factory)
        factories.add(excluder)
        factories.addAll(userFactories)
        factories.add(BuiltInAdapters.stringFactory)
        factories.add(BuiltInAdapters.integerFactory)
        factories.add(BuiltInAdapters.booleanFactory)
        factories.add(BuiltInAdapters.byteFactory)
        factories.add(BuiltInAdapters.shortFactory)
        val longAdapter = BuiltInAdapters.longAdapter
        // Long, double and float are each registered for both the primitive and the boxed type, so
        // long and java.lang.Long share longAdapter.
        factories.add(PrimitiveBoxFactory(java.lang.Long.TYPE, Long::class.javaObjectType, longAdapter))
        factories.add(PrimitiveBoxFactory(java.lang.Double.TYPE, Double::class.javaObjectType, NumberAdapter(1)))
        factories.add(PrimitiveBoxFactory(java.lang.Float.TYPE, Float::class.javaObjectType, NumberAdapter(2)))
        factories.add(NumberAdapter.numberFactory)
        factories.add(BuiltInAdapters.atomicIntegerFactory)
        factories.add(BuiltInAdapters.atomicBooleanFactory)
        // AtomicLong and AtomicLongArray both wrap longAdapter, so their element values use the
        // same encoding as Long.
        val atomicLongAdapter = WrappingAdapter(WrappingAdapter(longAdapter, 1), 3)
        factories.add(SingleTypeFactory(AtomicLong::class.java, atomicLongAdapter, 0))
        val atomicLongArrayAdapter = WrappingAdapter(WrappingAdapter(longAdapter, 2), 3)
        factories.add(SingleTypeFactory(AtomicLongArray::class.java, atomicLongArrayAdapter, 0))
        factories.add(BuiltInAdapters.atomicIntegerArrayFactory)
        factories.add(BuiltInAdapters.characterFactory)
        factories.add(BuiltInAdapters.stringBuilderFactory)
        factories.add(BuiltInAdapters.stringBufferFactory)
        factories.add(SingleTypeFactory(BigDecimal::class.java, BuiltInAdapters.bigDecimalAdapter, 0))
        factories.add(SingleTypeFactory(BigInteger::class.java, BuiltInAdapters.bigIntegerAdapter, 0))
        factories.add(SingleTypeFactory(LazyNumber::class.java, BuiltInAdapters.lazyNumberAdapter, 0))
        factories.add(BuiltInAdapters.urlFactory)
        factories.add(BuiltInAdapters.uriFactory)
        factories.add(BuiltInAdapters.uuidFactory)
        factories.add(BuiltInAdapters.currencyFactory)
        factories.add(BuiltInAdapters.localeFactory)
        factories.add(BuiltInAdapters.inetAddressFactory)
        factories.add(BuiltInAdapters.bitSetFactory)
        factories.add(DateAdapter.factory)
        factories.add(BuiltInAdapters.calendarFactory)
        // Adds all three SQL time factories or none of them.
        if (SqlTypes.supported) {
            factories.add(SqlTypes.timeFactory)
            factories.add(SqlTypes.dateFactory)
            factories.add(SqlTypes.timestampFactory)
        }
        factories.add(ArrayAdapters.factory)
        factories.add(BuiltInAdapters.classFactory)
        // The same constructors instance backs these three factories and the reflective one.
        factories.add(ConstructorBasedFactory(constructors, 0))
        factories.add(ConstructorBasedFactory(constructors, 2))
        val annotationFactory = ConstructorBasedFactory(constructors, 1)
        factories.add(annotationFactory)
        factories.add(BuiltInAdapters.enumFactory)
        // Added after all specific factories, and given the same annotationFactory instance that
        // was added above.
        factories.add(ReflectiveFactory(constructors, namingPolicy, excluder, annotationFactory, reflectionFilters))
        // The unmodifiable view is discarded.
        Collections.unmodifiableList(factories)
    }

    val translationLoader = ObservableString()

    var locationRequest: LocationRequest? = null


    var locationClient: FusedLocationProviderClient? = null

    var fusedLocationClient: FusedLocationProviderClient
        get() = locationClient!!
        set(value) {
            locationClient = value
        }

    /**
     * Bound to this presenter.
     */
    val locationUpdateCallback = LocationUpdateCallback(this, 0)

    val locationCallback: LocationUpdateCallback
        get() = locationUpdateCallback


    override fun onSuccess(data: Any?) {
        val response = data as BaseResponse?
        loading.set(false)
    }

    override fun onError(url: ApiCall<*>?, error: ErrorResponse) {
        // Loading is cleared before the message is shown.
        loading.set(false)
        val view = getNavigator()
        // A null error message throws here.
        val message = error.message!!
        val model: TranslationModel = translationModel
        (view as BaseFragment<*, *>).showMessage(message, model)
    }
}
