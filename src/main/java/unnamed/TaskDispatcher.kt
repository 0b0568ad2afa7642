/*
 * Holds many unrelated callbacks and helpers in one class, selected by an integer `kind` and two
 * untyped slots, `first` and `second`. Each constructor fixes `kind` and fills the slots. Each
 * interface method or helper then casts the slots to the types that its own constructor layout put
 * there. Camera output-size correction, cache-key hashing, address and map callbacks, image-loader
 * fetch callbacks, settings and installation persistence, and registry bookkeeping all follow this
 * pattern. An instance must therefore only receive calls that match the constructor that built it,
 * because a mismatched layout fails at the first cast.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import android.util.Size
import android.view.Surface
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks as Camera2Quirks
import androidx.camera.core.internal.compat.quirk.DeviceQuirks as CoreQuirks
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.utils.Threads as ThreadChecks
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import com.aldania.client.connection.BaseResponse
import com.bumptech.glide.load.Key as CacheKey
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as BufferedSource
import com.bumptech.glide.util.ExceptionPassthroughInputStream as FailureRecordingStream
import com.bumptech.glide.util.LruCache
import com.google.common.util.concurrent.ListenableFuture
import io.socket.engineio.client.transports.PollingXHR.Request.Options as RequestConfig
import kotlinx.coroutines.Job as Transform
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Callback
import unnamed.OutstationFormPresenter as NearbyViewModel
import unnamed.ObservableString as TextObservable
import unnamed.RentalMapPresenter as PickupViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.aldania.client.drawer.rideConfirm.changeAddress.RideConfirmChangeAddress
import com.aldania.client.drawer.tripAddressChange.TripAddressChangeFrag
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream as ByteInput
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

/**
 * The casts inside each method are unchecked against `kind`. Where a method branches, any
 * unrecognised `kind` falls into the final `else` branch and is cast to that branch's types.
 */
class TaskDispatcher : AddressCallback, ChunkReader, CompletionListener, DataFetcher.DataCallback<Any?>, MapClickListener, DecodeCallbacks, ValueListener, SuccessContinuation<Any?, Void?>, FutureCallback<Any?>, Collectable, TaskHandler {
    /**
     * Set once by the constructor. `onResult`, `onRequest`, `onComplete`, `onMapClick`,
     * `onSuccess`, `onFailure` and `toString` all branch on it.
     */
    @JvmField
    val kind: Int
    /**
     * Mutable: `getDataFile` fills it lazily, and the other members only read it.
     */
    @JvmField
    var first: Any?
    @JvmField
    var second: Any?
    
    constructor(dispatcher: ExecutorService){
        // Kind 11 keeps the executor in `first` and a fresh `TaskQueue(0)` in `second`.
        this.kind = 11
        this.first = dispatcher
        this.second = TaskQueue(0)
    }
    constructor(kind:Int, obj1: Any?, obj2:Any?){
        this.kind = kind
        this.first = obj1
        this.second = obj2
    }
    
    
    /**
     * Kind 15 builds the 1000-entry `LruCache` that `getKeyString` locks on, plus a pool of size
     * 10 for digest holders. Kind 12 builds the ordered name list and name-to-list map used by
     * `getOrCreateList` and `getRegisteredClasses`. Kind 22 stores two quirk lookups that may be
     * null. Kind 26 leaves both slots null. Every other kind gets two empty HashMaps.
     */
    constructor(k:Int){
        this.kind = k
        when(kind) {
            15 ->{
                this.first = LruCache<Any, Any>(1000L)
                this.second = Utils.threadSafePool(10, MultiProvider(24))
            }
            12 -> {
                this.first = ArrayList<Any>()
                this.second = HashMap<Any, Any>()
            }
            22->{
                this.first = CoreQuirks.get(ImageCaptureFailedForSpecificCombinationQuirk::class.java)
                this.second = CoreQuirks.get(PreviewGreenTintQuirk::class.java)
            }
            26->{
                this.first = null
                this.second = null
            }
            else ->{
                this.first = HashMap<Any, Any>()
                this.second = HashMap<Any, Any>()
            }
        }
    }
    /**
     * Kind 2 layout for `correctOutputSizes`: `first` is the extra-sizes quirk or null, and
     * `second` wraps the camera id.
     */
    constructor(cameraId:String) {
        kind = 2;
        first = Camera2Quirks.get(ExtraSupportedOutputSizeQuirk::class.java)
        second = CameraIdHolder(cameraId, 7)
    }
    
    
    /**
     * The parameter order is second-then-first, the reverse of the three-argument constructor, so
     * arguments land swapped relative to their position.
     */
    constructor(k:Int, secondValue:Any?, firstValue:Any?, flag:Boolean){
        this.kind = k
        this.second = secondValue
        this.first = firstValue
    }
    
    
    /**
     * Copies the builder's maps into new HashMaps, so later registrations through
     * `registerPrimitiveConstructor` and `registerPrimitiveWrapper` do not alter the builder.
     */
    constructor(data:RegistryBuilder){
        this.kind = 5
        this.first = HashMap<Any, Any>(data.constructors)
        this.second = HashMap<Any, Any>(data.wrappers)
    }
    
    
    companion object{
        @JvmStatic
        fun forSeparator(c:Char): TaskDispatcher{
            var matcher= CharIsMatcher(c)
            val t = TaskDispatcher(20, CallbackBridge(matcher, 9), Matchers.NONE, false)
            return t
        }
    }
    
    
    /**
     * `first` starts null; only `second` carries the value.
     */
    constructor(value:Any?, k:Int){
        this.kind = k
        this.first = null
        this.second = value
    }
    
    /**
     * Kind 18 stores the keyset name in `second` and a preferences editor in `first`. The editor
     * comes from the default preferences when no file name is given, otherwise from the named file
     * opened with `MODE_PRIVATE`.
     */
    constructor(context: Context, keysetName:String?, prefFileName:String?){
        this.kind = 18
        // Rejects a null name before either slot is assigned, so no half-built instance escapes.
        if (keysetName == null) {
            throw IllegalArgumentException("keysetName cannot be null")
        }
        this.second = keysetName
        val applicationContext = context.applicationContext
        this.first = if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        } else {
            applicationContext.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit()
        }
    }
    
    
    private fun discard(it:String){
    }
    
    private fun skip(it:String){
        
    }
    
    /**
     * Starts from a copy of the input sizes, appends device-specific extra sizes, then removes
     * device-specific excluded sizes. The input array itself is never modified.
     */
    fun correctOutputSizes(sizes: Array<Size>, format: Int): Array<Size> {
        val result = ArrayList<Size>(Arrays.asList(*sizes))
        // Extra sizes are considered only when the quirk looked up in the kind 2 constructor was
        // non-null.
        if((first as ExtraSupportedOutputSizeQuirk?) != null) {
            val extraSupportedOutputSizes: Array<Size>
            // Only one device model in `PRIVATE` format gets extras. For example, input
            // [1920x1080] becomes [1920x1080, 1440x1080, 960x720]. Any other format or device adds
            // nothing.
            extraSupportedOutputSizes = if (format == ImageFormat.PRIVATE &&
                Build.BRAND.equals("motorola", ignoreCase = true) &&
                Build.MODEL.equals("moto e5 play", ignoreCase = true)) {
                arrayOf(
                    Size(1440, 1080),
                    Size(960, 720)
                )
            } else {
                arrayOf()
            }
            
            if (extraSupportedOutputSizes.isNotEmpty()) {
                result.addAll(Arrays.asList(*extraSupportedOutputSizes))
            }
        }
        
        // Valid only for instances from the camera-id constructor.
        val cameraIdHolder=second as CameraIdHolder
        
        var excludedSizes: List<Size>? = null
        // The first matching branch decides the list. With no quirk the list is empty. A matched
        // device adds sizes only when the camera id and format also match. With the quirk present
        // but no device branch matching, a warning is logged and nothing is excluded.
        val excludedSupportedSizesQuirk =
            Camera2Quirks.get(ExcludedSupportedSizesQuirk::class.java) as ExcludedSupportedSizesQuirk?
        if (excludedSupportedSizesQuirk == null) {
            excludedSizes = ArrayList()
        } else if (("OnePlus".equals(Build.BRAND, ignoreCase = true) &&
                    "OnePlus6".equals(Build.DEVICE, ignoreCase = true))
        ) {
            excludedSizes = ArrayList()
            // Camera ids are compared as strings, so only the exact text "0" matches.
            if (cameraIdHolder.cameraId == "0" && format == ImageFormat.JPEG) {
                excludedSizes.add(Size(4160, 3120))
                excludedSizes.add(Size(4000, 3000))
            }
        } else if (("OnePlus".equals(Build.BRAND, ignoreCase = true) &&
                    "OnePlus6T".equals(Build.DEVICE, ignoreCase = true))
        ) {
            excludedSizes = ArrayList()
            if (cameraIdHolder.cameraId == "0" && format == ImageFormat.JPEG) {
                excludedSizes.add(Size(4160, 3120))
                excludedSizes.add(Size(4000, 3000))
            }
        } else if (("HUAWEI".equals(Build.BRAND, ignoreCase = true) &&
                    "HWANE".equals(Build.DEVICE, ignoreCase = true))
        ) {
            excludedSizes = ArrayList()
            if (cameraIdHolder.cameraId == "0"
                && (format == ImageFormat.PRIVATE || format == ImageFormat.YUV_420_888)
            ) {
                excludedSizes.add(Size(720, 720))
                excludedSizes.add(Size(400, 400))
            }
        } else if (ExcludedSizeDevices.isSamsungJ7PrimeApi27Above()) {
            excludedSizes = ArrayList()
            if (cameraIdHolder.cameraId == "0") {
                when (format) {
                    ImageFormat.PRIVATE -> {
                        excludedSizes.add(Size(4128, 3096))
                        excludedSizes.add(Size(4128, 2322))
                        excludedSizes.add(Size(3088, 3088))
                        excludedSizes.add(Size(3264, 2448))
                        excludedSizes.add(Size(3264, 1836))
                        excludedSizes.add(Size(2048, 1536))
                        excludedSizes.add(Size(2048, 1152))
                        excludedSizes.add(Size(1920, 1080))
                    }
                    ImageFormat.YUV_420_888 -> {
                        excludedSizes.add(Size(4128, 2322))
                        excludedSizes.add(Size(3088, 3088))
                        excludedSizes.add(Size(3264, 2448))
                        excludedSizes.add(Size(3264, 1836))
                        excludedSizes.add(Size(2048, 1536))
                        excludedSizes.add(Size(2048, 1152))
                        excludedSizes.add(Size(1920, 1080))
                    }
                }
            } else if (cameraIdHolder.cameraId == "1") {
                if (format == ImageFormat.PRIVATE ||
                    format == ImageFormat.YUV_420_888
                ) {
                    excludedSizes.add(Size(3264, 2448))
                    excludedSizes.add(Size(3264, 1836))
                    excludedSizes.add(Size(2448, 2448))
                    excludedSizes.add(Size(1920, 1920))
                    excludedSizes.add(Size(2048, 1536))
                    excludedSizes.add(Size(2048, 1152))
                    excludedSizes.add(Size(1920, 1080))
                }
            }
        } else if (ExcludedSizeDevices.isSamsungJ7Api27Above()) {
            excludedSizes = ArrayList()
            if (cameraIdHolder.cameraId == "0") {
                when (format) {
                    ImageFormat.PRIVATE -> {
                        excludedSizes.add(Size(4128, 3096))
                        excludedSizes.add(Size(4128, 2322))
                        excludedSizes.add(Size(3088, 3088))
                        excludedSizes.add(Size(3264, 2448))
                        excludedSizes.add(Size(3264, 1836))
                        excludedSizes.add(Size(2048, 1536))
                        excludedSizes.add(Size(2048, 1152))
                        excludedSizes.add(Size(1920, 1080))
                    }
                    ImageFormat.YUV_420_888 -> {
                        excludedSizes.add(Size(2048, 1536))
                        excludedSizes.add(Size(2048, 1152))
                        excludedSizes.add(Size(1920, 1080))
                    }
                }
            } else if (cameraIdHolder.cameraId == "1") {
                if (format == ImageFormat.PRIVATE ||
                    format == ImageFormat.YUV_420_888
                ) {
                    excludedSizes.add(Size(2576, 1932))
                    excludedSizes.add(Size(2560, 1440))
                    excludedSizes.add(Size(1920, 1920))
                    excludedSizes.add(Size(2048, 1536))
                    excludedSizes.add(Size(2048, 1152))
                    excludedSizes.add(Size(1920, 1080))
                }
            }
        } else if (("REDMI".equals(Build.BRAND, ignoreCase = true) &&
                    "joyeuse".equals(Build.DEVICE, ignoreCase = true))
        ) {
            excludedSizes = ArrayList()
            if (cameraIdHolder.cameraId == "0"
                && format == ImageFormat.JPEG
            ) {
                excludedSizes.add(Size(9280, 6944))
            }
        } else if (ExcludedSizeDevices.isSamsungA05s()) {
            excludedSizes = ArrayList()
            when (format) {
                ImageFormat.YUV_420_888 -> {
                    excludedSizes.add(Size(3840, 2160))
                    excludedSizes.add(Size(3264, 2448))
                    excludedSizes.add(Size(3200, 2400))
                    excludedSizes.add(Size(2688, 1512))
                    excludedSizes.add(Size(2592, 1944))
                    excludedSizes.add(Size(2592, 1940))
                    excludedSizes.add(Size(1920, 1440))
                }
            }
        } else {
            // Logs a warning and excludes nothing.
            Utils.warn("ExcludedSupportedSizesQuirk")
            excludedSizes = Collections.emptyList<Size>()
        }
        
        // There's no need to remove the sizes if the list is empty.
        if (!excludedSizes.isNullOrEmpty()) {
            // `Size` equality compares width and height, so every entry equal to an excluded size
            // is removed, including duplicates.
            result.removeAll(excludedSizes)
        }
        // An empty result is only logged, and the empty array is still returned.
        if(result.isEmpty())Utils.warn("OutputSizesCorrector")
        return result.toTypedArray()
    }
    
    // Digests the key with a pooled MessageDigest and hex-encodes the result.
    fun computeKeyString(key: CacheKey): String {
        // The holder is taken from the pool and always returned in `finally`, even when hashing
        // throws.
        val pool = second as SharedPool
        val holder = pool.acquire() as DigestHolder
        val result: String
        try {
            key.updateDiskCacheKey(holder.digest)
            val bytes = holder.digest.digest()
            // `Hex.CHARS` is a shared buffer, so filling it and copying it into a String happen
            // under its lock. `String(chars)` copies the whole buffer, so its length must be
            // exactly twice the digest length.
            val chars = Hex.CHARS
            result = synchronized(chars) {
                for (i in bytes.indices) {
                    // `toInt` sign-extends, so the high nibble is taken after masking with 0xff.
                    // For byte 0xAB (-85), `(value and 0xff) ushr 4` is 10 and `value and 0xf` is
                    // 11, written to positions 2i and 2i+1.
                    val value = bytes[i].toInt()
                    val index = i * 2
                    val digits = Hex.DIGITS
                    chars[index] = digits[(value and 0xff) ushr 4]
                    chars[index + 1] = digits[value and 0xf]
                }
                String(chars)
            }
        } finally {
            pool.release(holder)
        }
        return result
    }
    
    
    @Throws(IOException::class)
    override fun read(mv: ByteInput, amt: Int) {
        try {
            var total = 0
            while (total < amt) {
                val n = mv.read(first as ByteArray, (second as IntArray)[0] + total, amt - total)
                // A negative count means end of stream, so a short stream ends the loop instead of
                // spinning.
                if (n < 0) break
                total += n
            }
            (second as IntArray)[0] += total
        } finally {
            mv.close()
        }
    }
    
    
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(task: Any?): Task<Void?>{
        var settingsData = ((first as SharedPool).executors as ExecutorHolder).executor.submit(LoadTask(this, 1)).get() as JSONObject?
        var writer: FileWriter? = null
        if (settingsData != null) {
            val controller = second as SettingsController
            val parser = controller.parser as SettingsParser
            // A `settings_version` of exactly 3 selects `VersionedSettingsParser`, and any other
            // value uses `DefaultSettingsParser`. A missing key makes `getInt` throw
            // `JSONException`.
            val parsedSettingsData = (if (settingsData.getInt("settings_version") != 3) DefaultSettingsParser(29) else VersionedSettingsParser(26))
                .parse(parser.clock as MultiProvider, settingsData)
            val expiresAt = parsedSettingsData.expiresAt
            val cacheFile = controller.cacheFile as CacheFile
            Log.isLoggable("FirebaseCrashlytics", 2)
            try {
                // The computed expiry is added to the same object before it is written, so the
                // cache file carries it.
                settingsData.put("expires_at", expiresAt)
                writer = FileWriter(cacheFile.file as File)
                writer.write(settingsData.toString())
                writer.flush()
            } catch (e: Exception) {
            } finally {
                // Any failure while writing is swallowed. The writer is still closed, and the
                // in-memory settings are published regardless.
                IoUtils.closeQuietly(writer)
            }
            settingsData.toString()
            Log.isLoggable("FirebaseCrashlytics", 3)
            var instanceId = (controller.identity as AppIdentity).instanceId
            val editor: SharedPreferences.Editor = (controller.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0)
                .edit()
            // The current instance id is stored in the preferences after every successful load.
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (controller.settings as AtomicReference<Any?>).set(parsedSettingsData)
            ((controller.settingsTask as AtomicReference<*>).get() as TaskCompletionSource<Any?>).trySetResult(parsedSettingsData)
        }
        // Before this, the parsed settings are set in the shared reference and then offered to the
        // task source with `trySetResult`, which does not throw if that task already completed.
        return Tasks.forResult(null)
    }
    /**
     * Kind 0 sets the text and flags the result ready. Kind 1 sets the pickup address and clears
     * loading. Kind 8 sets only the address text. Any other kind sets the text and flags ready on
     * the change-address model.
     */
    override fun onResult(s: String) {
        if(kind==0) {
            (first as TextObservable).set(s)
            (second as AddressViewModel).resultReady.set(true)
        }else if(kind==1){
            (first as NearbyViewModel).pickupAddressState.set(s)
            (first as NearbyViewModel).loading.setValue(false)
        }else if(kind==8){
            (first as PickupViewModel).addressText.set(s)
        }else{
            (first as TextObservable).set(s)
            (second as ChangeAddressViewModel).resultReady.set(true)
        }
    }
    
    /**
     * Kinds 0 and 14 ignore the request. Kinds 1 and 8 send the pickup coordinates. Kind 13 and
     * every other kind run an address search with the view model's current query.
     */
    override fun onRequest(s: String) {
        if(kind==0) {
        }else if(kind==1){
            // Coordinates are sent as decimal strings under origin_lat and origin_lng, e.g.
            // latitude 12.5 becomes "12.5". A null `pickupLatLng` throws at `!!` before anything
            // is sent.
            val aLatLng = HashMap<String, String>()
            aLatLng["origin_lat"] = (first as NearbyViewModel).pickupLatLng!!.latitude.toString()
            aLatLng["origin_lng"] = (first as NearbyViewModel).pickupLatLng!!.longitude.toString()
            val token = (first as NearbyViewModel).connection
            val headers = (first as NearbyViewModel).headers
            val responseCallback = second as Callback<BaseResponse>
            ApiClient.sendOrigin(
                token,
                headers,
                aLatLng,
                responseCallback
            )
        }else if(kind==8){
            val aLatLng = HashMap<String, String>()
            aLatLng["origin_lat"] = (first as PickupViewModel).pickupLatLng!!.latitude.toString()
            aLatLng["origin_lng"] = (first as PickupViewModel).pickupLatLng!!.longitude.toString()
            val token = (first as PickupViewModel).connectionManager
            val headers = (first as PickupViewModel).headers
            val responseCallback = second as DispatchWrapper
            ApiClient.sendOrigin(
                token,
                headers,
                aLatLng,
                responseCallback
            )
        }else if(kind==13){
            (first as RideConfirmChangeAddress).getViewModel().resultReady.set(false)
            // `resultReady` is cleared just before this search is sent.
            ApiClient.searchAddress(
                ((first as RideConfirmChangeAddress)).getViewModel().apiService,
                (first as RideConfirmChangeAddress).getViewModel().headers,
                (first as RideConfirmChangeAddress).getViewModel().query.value.toString(),
                second as Box
            )
        }else if(kind==14){
        }else{
            (first as TripAddressChangeFrag).getViewModel().inputEnabled.set(false)
            // Input is disabled just before this search; `onMapClick` is where it is re-enabled
            // for this kind.
            ApiClient.searchAddress(
                (first as TripAddressChangeFrag).getViewModel().api,
                (first as TripAddressChangeFrag).getViewModel().headers,
                (first as TripAddressChangeFrag).getViewModel().query.value.toString(),
                second as ResponseHandler
            )
        }
    }
    
    /**
     * A null status means success and produces a null error object. Kind 9 passes that result to
     * the handler and dispatches the returned events. Other kinds log and then finish the write,
     * always with the same error value.
     */
    override fun onComplete(s: String?, e: String?) {
        if(kind==9){
            // The second string is used only together with a non-null status.
            val result = if (s != null) RequestError.fromStatus(s, e) else null
            val events = (first as ResponseHandler).handle(result)
            (second as EventTarget).listener.dispatch(events)
        }else{
            val persisted = if (s != null) RequestError.fromStatus(s, e) else null
            val referenceBundle=(first as WriteRecord)
            // Logging happens before `finishWrite`, so the log entry precedes any effect of
            // finishing.
            SyncManager.logWriteError(second as SyncManager, "Persisted write", referenceBundle.path, persisted)
            SyncManager.finishWrite(second as SyncManager, referenceBundle.writeId,referenceBundle.path,persisted)
        }
    }
    
    
    /**
     * Kind 13 stores the tapped point and moves the map to the stored value at zoom 16, passing an
     * activity only while the fragment is added. Other kinds store the point, re-enable input and
     * move straight to the given point.
     */
    override fun onMapClick(lng: LatLng?){
        if(kind==13){
            (first as RideConfirmChangeAddress).getViewModel().selectedLocation.set(lng)
            BaseRequestPresenter.moveMapTo(
                (first as RideConfirmChangeAddress).getMap(),
                (first as RideConfirmChangeAddress).getViewModel().selectedLocation.value as LatLng?,
                16F,
                if ((first as RideConfirmChangeAddress).isAdded) (first as RideConfirmChangeAddress).requireActivity() else null
            )
        }else{
            (first as TripAddressChangeFrag).getViewModel().selectedLocation.set(lng)
            (first as TripAddressChangeFrag).getViewModel().inputEnabled.set(true)
            BaseRequestPresenter.moveMapTo(
                (first as TripAddressChangeFrag).getMap(),
                lng,
                16F,
                (first as TripAddressChangeFrag).activity
            )
        }
    }
    /**
     * Reports a failure only when the loader is still working on this exact load data, compared by
     * identity. Callbacks for an older load are dropped.
     */
    override fun onLoadFailed(ex: Exception){
        if ((second as SourceLoader).loadingData != null && (second as SourceLoader).loadingData === (first as ModelLoader.LoadData<*>)) {
            val fetcher = (first as ModelLoader.LoadData<*>).fetcher
            (second as SourceLoader).callback.onFetchFailed((second as SourceLoader).originalKey, ex, fetcher, fetcher.dataSource)
        }
    }
    
    /**
     * Records the name once, keeping first-registration order, and creates its list lazily. The
     * stored list itself is returned, so callers that modify it change the registry outside this
     * lock.
     */
    @Synchronized
    fun getOrCreateList(s: String): MutableList<Any?> {
        if (!(first as ArrayList<String>).contains(s)) {
            (first as ArrayList<String>).add(s)
        }
        var result = (second as HashMap<String, MutableList<Any?>>)[s]
        if (result == null) {
            result = ArrayList<Any?>()
            (second as HashMap<String, MutableList<Any?>>)[s] = result
        }
        return result
    }
    
    /**
     * Walks names in registration order and skips names with no entries. An entry matches when its
     * data class accepts `input` and its resource class is a subtype of `output`. Example: input
     * String, entry data class CharSequence, resource Bitmap, output Object adds Bitmap once.
     * Duplicates are dropped.
     */
    @Synchronized
    fun getRegisteredClasses(input: Class<*>, output: Class<*>): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (bundles in (first as ArrayList<String>)) {
            val ContainerLayers = (second as HashMap<String, List<ResourceEntry>>)[bundles] ?: continue
            
            for (layers in ContainerLayers) {
                if (!layers.dataClass.isAssignableFrom(input)) {
                    continue
                }
                if (!output.isAssignableFrom(layers.resourceClass)) {
                    continue
                }
                if (!result.contains(layers.resourceClass)) {
                    result.add(layers.resourceClass)
                }
            }
        }
        return result
    }
    
    /**
     * Wraps the collector together with the job from `second` and delegates to the source in
     * `first`. A suspension marker is passed through, and any other return becomes Unit.
     */
    override fun collect(collector: FlowCollector<Any?>, continuation: Continuation<*>?): Any?{
        val job = (second as Transform)
        val actualValue = CollectorAdapter(collector, job,1)
        val source = (first as Collectable)
        val value = source.collect(actualValue, continuation as Continuation<Unit>?)
        if (value === COROUTINE_SUSPENDED) {
            return value
        }
        return Unit
    }
    
    /**
     * Serialises the entry to JSON, writes it to a temp file in the app files directory, then
     * renames it onto the data file. JSON and IO failures are swallowed, so the previous file
     * stays as it was.
     */
    fun writeInstallation(entry: InstallationEntry) {
        try {
            val obj = JSONObject()
            obj.put("Fid", entry.fid)
            obj.put("Status", Helpers.statusCode(entry.status))
            obj.put("AuthToken", entry.authToken)
            obj.put("RefreshToken", entry.refreshToken)
            obj.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            obj.put("ExpiresInSecs", entry.expiresInSecs)
            obj.put("FisError", entry.fisError)
            val test=second as AppHandle
            test.checkAlive()
            val tmpFile =
                File.createTempFile("PersistedInstallation", "tmp",test.context.filesDir)
            val output = FileOutputStream(tmpFile)
            output.use { it.write(obj.toString().toByteArray(charset("UTF-8"))) }
            // The data file is only ever reached by renaming a fully written temp file, so readers
            // do not see a partly written one. A failed rename is raised and then swallowed below.
            if (!tmpFile.renameTo((first as File?)?:getDataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (ignored: JSONException) {
        } catch (e2: IOException) {
        }
    }
    
    // Multiplies the 16-byte block in place using the precomputed table, one byte at a time from the end.
    fun multiply(bytes: ByteArray){
        // `second` is a 256-row table of two longs indexed by unsigned byte value. The last byte
        // seeds the 128-bit accumulator held in `low` and `high`.
        var entry= (second as Array<LongArray>)[bytes[15].toInt() and 255]
        var low = entry[0]
        var high = entry[1]
        var i = 14
        while (i >= 0) {
            var row= (second as Array<LongArray>)[bytes[i].toInt() and 255]
            // These are the 8 bits that shifting right by 8 pushes out. They are folded back into
            // `low` together with copies shifted by 1, 2 and 7.
            val overflow = high shl 56
            high =
                row[1] xor (high ushr 8 or (low shl 56))
            low =
                (  row[0] xor overflow xor (overflow ushr 1) xor (overflow ushr 2) xor (overflow ushr 7)
                  ) xor (low ushr 8)
            // Runs 15 times, for bytes 14 down to 0, so all 16 bytes are consumed.
            i--
        }
        // Overwrites the input block: `low` fills bytes 0–7 and `high` fills bytes 8–15.
        ByteUtils.putLong(bytes, low, 0)
        ByteUtils.putLong(bytes, high, 8)
    }
    
    /**
     * Reads the whole data file in 16 KiB chunks. A missing, unreadable or malformed file yields
     * an empty object, so every field takes its default below.
     */
    fun readInstallation(): InstallationEntry {
        val arm = ByteArrayOutputStream()
        val ard = ByteArray(16384)
        var jSONObject: JSONObject
        jSONObject = try {
            var par=getDataFile().inputStream()
            par.use {
                while (true) {
                    val tie = par.read(ard, 0, 16384)
                    if (tie < 0) {
                        break
                    }
                    arm.write(ard, 0, tie)
                }
                // Parsing happens inside `use`, so the stream is closed before defaults are
                // applied.
                JSONObject(arm.toString())
            }
        } catch (ignored: IOException) {
            JSONObject()
        } catch (ignored2: JSONException) {
            JSONObject()
        }
        val optString = jSONObject.optString("Fid", null)
        val optInt = jSONObject.optInt("Status", 0)
        val optString2 = jSONObject.optString("AuthToken", null)
        val optString3 = jSONObject.optString("RefreshToken", null)
        val optLong = jSONObject.optLong("TokenCreationEpochInSecs", 0)
        val optLong2 = jSONObject.optLong("ExpiresInSecs", 0)
        val optString4 = jSONObject.optString("FisError", null)
        // The stored integer indexes `Helpers.values(5)`. A missing Status defaults to 0, the
        // first entry, and a stored value outside 0–4 throws.
        val status = Helpers.values(5)[optInt]
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        var missing = ""
        if (status == 0) {
            missing = " registrationStatus"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return InstallationEntry(
            optString,
            status,
            optString2,
            optString3,
            optLong2,
            optLong,
            optString4
        )
    }
    
    
    /**
     * Applies the same staleness check as `onLoadFailed`. Non-null data whose source the cache
     * strategy accepts is kept for caching and followed by `reschedule(2)`. Otherwise, including
     * null data, the data is reported straight away with the original key.
     */
    override fun onDataReady(data: Any?) {
        if ((second as SourceLoader).loadingData != null && (second as SourceLoader).loadingData === (first as ModelLoader.LoadData<*>)) {
            val cacheStrategy = (second as SourceLoader).helper.cacheStrategy
            if (data != null && cacheStrategy.isDataCacheable((first as ModelLoader.LoadData<*>).fetcher.dataSource)) {
                (second as SourceLoader).dataToCache = data
                (second as SourceLoader).callback.reschedule(2)
            } else {
                (second as SourceLoader).callback.onFetchReady(
                    (first as ModelLoader.LoadData<*>).sourceKey,
                    data,
                    (first as ModelLoader.LoadData<*>).fetcher,
                    (first as ModelLoader.LoadData<*>).fetcher.dataSource,
                    (second as SourceLoader).originalKey)
            }
        }
    }
  
   
    
   /**
    * If the wrapped stream recorded an exception during decoding, the decoded bitmap is first
    * returned to the pool so it is not dropped, and then the recorded exception is thrown.
    */
   override fun onDecodeComplete(pool: BitmapPool, bitmap: Bitmap?){
        val bprev = (second as FailureRecordingStream).exception
        if (bprev != null) {
            bitmap?.let { pool.put(it) }
            throw bprev
        }
    }

    /**
     * Locks the stream so fixing its mark limit cannot interleave with other users holding the
     * same lock.
     */
    override fun onObtainBounds() {
        val stream = first as BufferedSource
        synchronized(stream) {
            stream.fixMarkLimit()
        }
    }

/**
 * Kind 23 runs a process task on the output, or closes it at once when the processor is released.
 * Kind 24 completes the completer with null. Kind 25 reports code 0 with the surface. Kind 27
 * finishes the tracker. Any other kind handles a surface result.
 */
override fun onSuccess(result_: Any?){
    if(kind==23){
        var result = result_ as SurfaceOutput
        val processor = (second as Box).content as SurfaceProcessor
        if (processor.released.get()) {
            result.close()
        } else {
            processor.runSafely(
                ProcessTask(
                    20,
                    processor,
                    result
                ), Runnable { result.close() })
        }
    }else if(kind==24){
        // `set` returns false if the completer was already done, and that boolean is what
        // `checkState` receives.
        Checks.checkState(
            null,
            (first as CallbackToFutureAdapter.Completer<Any?>).set( null)
        )
    }else if(kind==25){
        // Success uses code 0, and `onFailure` uses code 1 for the same surface.
        var result = SurfaceResult(0, (second as Surface))
        (first as Consumer<Any?>).accept(result)
    }else if(kind==27){
        (second as CaptureListener).tracker.finish()
    }else{
        var result = result_ as SurfaceResult
        // Code 3 is rejected before the texture is released, so a duplicate surface result stops
        // here.
        Checks.checkState(
            "Unexpected result from SurfaceRequest. Surface was provided twice.",
            result.code != 3
        )
        Utils.debug("TextureViewImpl")
        
        (first as SurfaceTexture).release()
        val impl = (second as TextureCallback).impl
        // Clearing the pending future lets a later request start fresh.
        if (impl.pendingFuture != null) {
            impl.pendingFuture = null
        }
    }
}


    /**
     * Sends a POST to the session URI from the value. Success runs the runnable in `second`, and
     * errors go to the bridge in `first`. Listeners are attached before `create`, so early events
     * are not missed.
     */
    override fun onValue(o: Any?) {
        val session = o as String?
        val bridge = first as HttpBridge
        val config = RequestConfig()
        config.method = "POST"
        config.uri = session
        val initialRequest = bridge.request(config)
        initialRequest.on("success", SuccessHandler(second as Runnable, 1))
        initialRequest.on("error", SuccessHandler(bridge, 2))
        initialRequest.create()
    }


/**
 * Kind 23 logs cancellation of type 2 at debug and anything else as an error. Kind 24 cancels the
 * upstream future without interrupting when the request was cancelled, and otherwise completes
 * with null. Kind 25 reports code 1. Kind 27 reports a capture error. Any other kind rethrows
 * wrapped in `IllegalStateException`.
 */
override fun onFailure(t:Throwable){
    if(kind==23){
        val type = (first as ProcessorOutput).type
        // Cancellation while processing is only logged.
        if (type == 2 && t is CancellationException ) {
            Utils.debug("SurfaceProcessorNode")
        } else {
            TypeNames.of(type)
            Utils.error("SurfaceProcessorNode")
        }
    }else if(kind==24){
        if (t is RequestCancelledException) {
            Checks.checkState(
                null,
                (second as ListenableFuture<*>).cancel(false)
            )
        } else {
            Checks.checkState(
                null,
                (first as CallbackToFutureAdapter.Completer<Any?>).set( null)
            )
        }
    }else if(kind==25){
        // Other failure types trip this check before the result is reported.
        Checks.checkState(
            "Camera surface session should only fail with request cancellation. Instead failed due to:\n$t",
            t is RequestCancelledException
        )
        var result = SurfaceResult(1, (second as Surface))
        
        (first as Consumer<Any?>).accept(result)
    }else if(kind==27) {
        // Nothing is reported once the session state is closed, and the tracker is then left as it
        // is.
        if ( !((first as RequestBundle).state as SessionState).closed) {
            // Only the id of the first request in the bundle is reported, so an empty request list
            // throws here.
            val captureConfigId = ((first as RequestBundle).requests as ArrayList<CaptureConfig>)[0].getId()
            var session= (second as CaptureListener)
            // A `CaptureException` is passed on as-is, and any other throwable is wrapped in one.
            // Both paths check for the main thread before calling the consumer.
            if (t is CaptureException) {
                var controller = session.controller
                var result = CaptureError(captureConfigId,t )
                ThreadChecks.checkMainThread()
                (controller.request as CaptureRequestHolder).errorConsumer.accept(result)
            } else {
                var controller = session.controller
                var iPs = CaptureException("Failed to submit capture request", t)
                var result = CaptureError(captureConfigId,iPs )
                ThreadChecks.checkMainThread()
                (controller.request as CaptureRequestHolder).errorConsumer.accept(result)
            }
            // Runs after either error path, so the tracker finishes even when the consumer was
            // handed an error.
            session.tracker.finish()
        }
    }else{
        throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", t)
    }
}

    /**
     * Kind 6 prints nine strengths and then the variable itself. The variable must hold at least
     * nine strengths. Other kinds use the default representation.
     */
    override fun toString(): String {
        if (kind == 6) {
            val variable = first as GoalVariable?
            var s = "[ "
            if (variable != null) {
                for (i in 0 until 9) {
                    s = Helpers.builder(s).append((first as GoalVariable).strengths[i]).append(" ").toString()
                }
            }
            return Builders.of(s, "] ").append(first as GoalVariable?).toString()
        }
        return super.toString()
    }
    
    
    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveConstructor(primitiveConstructor: PrimitiveConstructor?) {
        if (primitiveConstructor == null) {
            throw NullPointerException("primitive constructor must be non-null")
        }
        val key = ConstructorIndex(primitiveConstructor.keyClass, primitiveConstructor.primitiveClass)
        if ((first as HashMap<ConstructorIndex, PrimitiveConstructor>).containsKey(key)) {
            val firstWrapper =
                (first as HashMap<ConstructorIndex, PrimitiveConstructor>)[key]
            if (firstWrapper == primitiveConstructor &&
                primitiveConstructor == firstWrapper
            ) {
                return
            }
            throw GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: $key")
        } else {
            (first as HashMap<ConstructorIndex, PrimitiveConstructor>)[key] = primitiveConstructor
        }
    }
    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveWrapper(bb: PrimitiveWrapper) {
        val k = bb.inputClass()
        if ((second as HashMap<Class<*>, PrimitiveWrapper>).containsKey(k)) {
            val rawIsolate =
                (second as HashMap<Class<*>, PrimitiveWrapper>)[k]
            if (rawIsolate == bb &&
                bb == rawIsolate
            ) {
                return
            }
            throw GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type$k")
        } else {
            (second as HashMap<Class<*>, PrimitiveWrapper>)[k] = bb
        }
    }
    
    
    
    /**
     * Looks up under the cache lock but hashes outside it, so two threads that miss together both
     * compute, and the later put wins with the same string. The put also runs on hits.
     */
    fun getKeyString(jg:CacheKey): String{
        var cryptoString:String?=null
        synchronized(first as LruCache<Any, Any>){
            cryptoString= (first as LruCache<Any, Any>).get(jg) as String?
        }
        if(cryptoString==null)cryptoString= computeKeyString(jg)
        synchronized(first as LruCache<Any, Any>){
            (first as LruCache<Any, Any>).put(jg,cryptoString)
        }
        return cryptoString!!
    }
    
    /**
     * Double-checked lazy creation: the cached file is read without a lock and re-checked under
     * this instance's lock. The file name embeds the storage key, and the result is stored in
     * `first` for later calls, including `writeInstallation`.
     */
    fun getDataFile(): File {
        return first as File?
            ?: synchronized(this) {
                (first as File?) ?: run {
                    (second as AppHandle).checkAlive()
                    File(
                        (second as AppHandle).context.filesDir,
                        "PersistedInstallation." + (second as AppHandle).getStorageKey() + ".json"
                    ).also { first = it }
                }
            }
    }
 }
