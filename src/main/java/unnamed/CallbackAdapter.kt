/*
 * One class implements many unrelated interfaces: Retrofit and OkHttp callbacks, a Gson body
 * converter, data-binding and menu listeners, future resolvers, map marker listeners and a
 * BouncyCastle block cipher reporting the name IDEA. Each constructor decides what the mutable
 * target field holds, and the methods cast target to the type they expect. Where one method serves
 * several roles, kind picks the branch. For the cipher, init derives 52 16-bit subkeys from the
 * key and stores them in target, so init must run before processBlock, which then reads them. The
 * companion helpers do the 16-bit arithmetic modulo 65537 that the cipher uses, plus a YUV-to-JPEG
 * packet encoder for camera capture.
 */
package unnamed

import android.content.ClipDescription
import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.Size
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException as CaptureProcessingException
import androidx.camera.core.ImageProxy as CameraImage
import androidx.camera.core.impl.Quirks as QuirkSet
import androidx.camera.core.impl.utils.Exif as ExifData
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.utils.ImageUtil
import androidx.camera.core.internal.utils.ImageUtil.CodecFailedException as JpegEncodeException
import androidx.camera.core.processing.Packet as ImagePacket
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver as CompleterResolver
import androidx.core.util.Preconditions
import androidx.databinding.InverseBindingListener as TextChangeListener
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback as ResultCodeCallback
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson as JsonConfig
import com.google.gson.JsonIOException as JsonDocumentException
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader as JsonTokenReader
import com.google.gson.stream.JsonToken
import com.aldania.client.R
import com.aldania.client.connection.responseModels.DriverFirebaseModel
import com.aldania.client.connection.responseModels.outstation.AgentPricingDetail
import com.aldania.client.connection.responseModels.outstation.OutstationAgent
import com.aldania.client.drawer.mapfragment.MapFragment
import com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm
import com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import org.bouncycastle.crypto.BlockCipher as BlockCipherEngine
import org.bouncycastle.crypto.CipherParameters as CipherParams
import org.bouncycastle.crypto.DataLengthException as InputTooShortException
import org.bouncycastle.crypto.OutputLengthException as OutputTooShortException
import org.bouncycastle.crypto.params.KeyParameter as KeyParams
import retrofit2.Callback as ApiResponseCallback
import retrofit2.Converter as BodyConverter
import retrofit2.Response as ResponseEvent
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.Buffer
import java.util.Arrays
import java.util.Date
import java.util.Objects
import java.lang.Exception as ReconnectFailure

/**
 * target is the single shared object that every callback casts to its own expected type, so an
 * instance only works for the callbacks matching what it was built with; init also overwrites
 * target with the subkey array.
 */
class CallbackAdapter(@JvmField var target: Any?, @JvmField val kind: Int) : ApiResponseCallback<OutstationAgent>,
    BodyConverter<ResponseBody, Any?>,
    TextChangeListener,
    FavouriteResultListener,
    ResultCodeCallback,
    MenuCallback,
    CompleterResolver<Any?>,
    DriverUpdateListener, Callback, TokenResultCallback, BlockCipherEngine {
    constructor(context: Context) : this(AppContextHolder(context, 2), 8)
    /**
     * Only kind 17 gets a Throttler with 500L as its target; any other kind starts with a null
     * target.
     */
    constructor(kind: Int) : this(
        when (kind) {
            17 -> Throttler(500L)
            else -> null
        }, kind
    )
    constructor(n: JsonConfig, b: TypeAdapter<*>) : this(b, 4)
    /**
     * For kind 9 the target is the JPEG metadata quirk looked up in the set, which may be null.
     * For any other kind the target is a nested adapter of kind 9 over the same quirks;
     * createJpegPacket reads the quirk through that nesting.
     */
    constructor(r: QuirkSet, kind: Int) : this(
        when (kind) {
            9 -> r.get(IncorrectJpegMetadataQuirk::class.java)
            else -> CallbackAdapter(r, 9)
        }, kind
    )
    /**
     * From API 25 the platform-backed holder is used, and older devices get CompatHolder; both are
     * stored with kind 7.
     */
    constructor(uri: Uri, description: ClipDescription, linkUri: Uri?) : this(
        if (Build.VERSION.SDK_INT >= 25) {
            PlatformContentInfo(uri, description, linkUri)
        } else {
            CompatHolder(uri, description, linkUri, 4)
        }, 7
    )

    /**
     * The child, if present, is detached through LibraryMembers and its animation is cleared
     * before the view is removed; a missing child at that position still reaches removeViewAt.
     */
    fun removeItemAt(position: Int) {
        val target = target as RecyclerView
        val child = target.getChildAt(position)
        if (child != null) {
            LibraryMembers.call(target, "dispatchChildDetached", child)
            child.clearAnimation()
        }
        target.removeViewAt(position)
    }
    override fun getAlgorithmName(): String {
        return "IDEA"
    }
    /**
     * Synchronized on this adapter, so concurrent callers never run provide() at the same time on
     * one instance.
     */
    @Synchronized
    fun getBuilderInstance(): CompatHolder? {
        val nonFallbackFactory = (target as BuilderFactoryProvider).provide() as BuilderFactory?
        return CompatHolder.fromFactory(nonFallbackFactory)
    }
    /**
     * Resolver contract: the completer is stored on the target future, and the returned string
     * serves as the future's tag. Preconditions.checkState throws IllegalStateException when a
     * completer is already attached, so each future can be resolved by only one completer.
     */
    override fun attachCompleter(completer: FutureCompleter<Any?>): Any? {
        when(kind){
            3->{
                val t = target as ChainedFuture
                Preconditions.checkState(
                    t.completer == null,
                    "The result can only set once!"
                )
                t.completer = completer
                return "FutureChain[" + t + "]"
            }
            else->{
                val i = target as CombinedFuture
                Preconditions.checkState(i.completer == null, "The result can only set once!")
                i.completer = completer
                return "ListFuture[" + this + "]"
            }
        }
    }
    companion object {
        @JvmStatic
        fun writeBigEndianShort(value: Int, out: Int, data: ByteArray) {
            val offset = out
            data[offset] = (value ushr 8).toByte()
            data[offset + 1] = value.toByte() // Cast handles the 0xff non use
        }
        @JvmStatic
        fun negate16(value: Int): Int {
            return (0 - value) and 0xffff
        }
        @JvmStatic
        fun readBigEndianShort(offset: Int, data: ByteArray): Int {
            val high = (data[offset].toInt() and 0xff) shl 8
            val low = data[offset + 1].toInt() and 0xff
            return high or low
        }
        @JvmStatic
        fun requireEmpty(queue: MutableList<*>) {
            val remainingJobs = queue.iterator()
            if (remainingJobs.hasNext()) {
                throw CameraStateNames.castFailure(remainingJobs)
            }
        }
        @JvmStatic
        fun generateEncryptionSubkeys(keyData: ByteArray): IntArray {
            val subkeys = IntArray(52)
            val key = if (keyData.size < 16) {
                val padded = ByteArray(16)
                System.arraycopy(keyData, 0, padded, 16 - keyData.size, keyData.size)
                padded
            } else {
                keyData
            }
            for (sampleStreamTask in 0..7) {
                subkeys[sampleStreamTask] = readBigEndianShort(sampleStreamTask * 2, key)
            }
            // Later subkeys come from the key rotated left by 25 bits each time
            for (sub in 8..51) {
                // Each new subkey joins the low 7 bits of one earlier subkey with the high 9 bits
                // of the next. For example, sub 8 takes subkeys[1] and 7 shifted left by 9, ORed
                // with subkeys[2] shr 7. Positions 6 and 7 of each group of eight reach back 14 or
                // 15 entries, so that the rotation wraps around the previous group.
                subkeys[sub] = when (sub and 7) {
                    in 0..5 -> ((subkeys[sub - 7] and 0x7f) shl 9 or (subkeys[sub - 6] shr 7)) and 0xffff
                    6 -> ((subkeys[sub - 7] and 0x7f) shl 9 or (subkeys[sub - 14] shr 7)) and 0xffff
                    else -> ((subkeys[sub - 15] and 0x7f) shl 9 or (subkeys[sub - 14] shr 7)) and 0xffff
                }
            }
            return subkeys
        }
        @JvmStatic
        fun multiplyModulo65537(a: Int, b: Int): Int {
            var x = a
            var y = b
            var result = 0
            if (x == 0) {
                result = 65537 - y
            } else if (y == 0) {
                result = 65537 - x
            } else {
                val heritage = x * y
                x = heritage and 0xffff
                y = heritage ushr 16
                result = x - y + if (x < y) 1 else 0
            }
            return result and 0xffff
        }
        @JvmStatic
        fun modularInverse65537(x: Int): Int {
            if (x < 2) {
                return x
            }
            var t1 = 65537 / x
            var y = 65537 % x
            if (y == 1) {
                return (1 - t1) and 0xffff
            }
            var t0 = 1
            var x0 = x
            do {
                val q = x0 / y
                x0 %= y
                t0 = (t0 + q * t1) and 0xffff
                if (x0 == 1) {
                    return t0
                }
                val r2 = y / x0
                y %= x0
                t1 = (t1 + r2 * t0) and 0xffff
            } while (y != 1)
            return (1 - t1) and 0xffff
        }

        @JvmStatic
        @Throws(CaptureProcessingException::class)
        fun encodeJpegWithExif(inputData: ProcessingRequest): ImagePacket<ByteArray> {
            val settings = inputData.packet
            val image = settings.data as CameraImage
            val crop = settings.cropRect
            val jpegData: ByteArray = try {
                ImageUtil.yuvImageToJpegByteArray(
                    image,
                    crop,
                    inputData.jpegQuality,
                    settings.rotationDegrees
                )
            } catch (e: JpegEncodeException) {
                throw CaptureProcessingException(
                    ImageCapture.ERROR_FILE_IO,
                    "Failed to encode the image to JPEG.",
                    e
                )
            }
            val metadata: ExifData = try {
                val jpegInputStream = ByteArrayInputStream(jpegData)
                ExifData.createFromInputStream(jpegInputStream)
            } catch (e: IOException) {
                throw CaptureProcessingException(
                    ImageCapture.ERROR_FILE_IO,
                    "Failed to extract Exif from YUV-generated JPEG",
                    e
                )
            }

            // The JPEG holds only the crop, so size and crop rect are rebased to start at (0, 0).
            val size = Size(crop.width(), crop.height())
            val cropRect = Rect(0, 0, crop.width(), crop.height())
            val sensorToBuffer =
                Matrix(settings.sensorToBufferTransform)
            // Shifting by the negative crop origin moves buffer coordinates into the cropped
            // image, for example a crop at left 100 and top 50 maps buffer point (100, 50) to (0,
            // 0).
            sensorToBuffer.postTranslate(
                -crop.left
                    .toFloat(), -crop.top
                    .toFloat()
            )

            // 256 is ImageFormat.JPEG
            return ImagePacket.of(
                jpegData,
                metadata,
                256,
                size,
                cropRect,
                settings.rotationDegrees,
                sensorToBuffer,
                settings.cameraCaptureResult
            )
        }
    }

    /**
     * Copies the first plane's buffer as the JPEG bytes and reuses the packet's Exif, size, crop,
     * rotation and transform unchanged under the given format. The quirk from the nested adapter
     * decides whether the bytes are trimmed first.
     */
    fun createJpegPacket(request: ProcessingRequest, format: Int): ImagePacket<ByteArray> {
        val packet = request.packet
        val image = packet.data as CameraImage
        val quirk = (target as CallbackAdapter).target as IncorrectJpegMetadataQuirk?
        var start = 0
        var bytes: ByteArray
        if (quirk != null) {
            val buffer = image.planes[0].buffer
            val capacity = buffer.capacity()
            bytes = ByteArray(capacity)
            (buffer as Buffer).rewind()
            buffer.get(bytes)
            // Walk the JPEG markers up to the start of scan; if that fails, cut from the second SOI marker
            var markerOffset = 2
            var searchOffset = 2
            while (true) {
                // A segment is followed while an 0xFF marker byte sits at the offset with four
                // readable bytes. Any other segment skips its big-endian length plus the 2 marker
                // bytes, for example length bytes 0x00 0x10 at offset 2 lead to offset 20.
                if (markerOffset + 4 <= capacity && bytes[markerOffset] == (-1).toByte()) {
                    if (bytes[markerOffset + 1] != (-38).toByte()) {
                        markerOffset += ((bytes[markerOffset + 2].toInt() and 0xff) shl 8 or
                            (bytes[markerOffset + 3].toInt() and 0xff)) + 2
                        continue
                    }
                } else {
                    // The search always starts at offset 2, because the marker walk never moves
                    // searchOffset. It stops at the first matching byte pair or when the pair
                    // would run past capacity.
                    while (true) {
                        val next = searchOffset + 1
                        if (next > capacity) {
                            start = -1
                            break
                        }
                        if (bytes[searchOffset] == (-1).toByte() && bytes[next] == (-40).toByte()) {
                            start = searchOffset
                            break
                        }
                        searchOffset = next
                    }
                    // With no second start marker the untrimmed full copy is kept.
                    if (start == -1) {
                        break
                    }
                }
                // When the walk reaches the scan marker, start is still 0, so only bytes past the
                // buffer limit are dropped; otherwise the copy begins at the found marker.
                bytes = Arrays.copyOfRange(bytes, start, buffer.limit())
                break
            }
        } else {
            val buffer = image.planes[0].buffer
            bytes = ByteArray(buffer.capacity())
            (buffer as Buffer).rewind()
            buffer.get(bytes)
        }
        val exif = packet.exif
        // A packet without Exif fails here with NullPointerException instead of producing a
        // packet.
        Objects.requireNonNull(exif)
        return ImagePacket.of(
            bytes,
            exif!!,
            format,
            packet.size,
            packet.cropRect,
            packet.rotationDegrees,
            packet.sensorToBufferTransform,
            packet.cameraCaptureResult
        )
    }

    /**
     * The request flag and loading state are cleared before the throwable's message is shown, so
     * the screen can request again.
     */
    override fun onFailure(call: retrofit2.Call<OutstationAgent>, throwable: Throwable?) {
        val adapter =
            target as OutstationRidePresenter?
        adapter!!.isRequested = false
        adapter.loadingState.set(false)
        throwable!!.message
        AppUtils.showMessage(
            (adapter.navigator() as OutstationRideConfirm?)!!.messageAnchor(),
            throwable.message,
            null,
            null
        )
    }

    /**
     * The reader is strict, and after the adapter reads one value any token other than
     * END_DOCUMENT raises JsonIOException, so trailing content is rejected. The finally block
     * closes the body whether reading succeeds or throws.
     */
    override fun convert(body: ResponseBody): Any? {
        val responseBody = body
        val jsonReader = JsonTokenReader(
            responseBody.charStream()
        )
        jsonReader.isLenient = false
        try {
            val converted = (target as TypeAdapter<*>?)!!.read(jsonReader)
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonDocumentException("JSON document was not fully consumed.")
            }
            return converted
        } finally {
            responseBody.close()
        }
    }

    /**
     * Inverse-binding hook: copies the edited text into the view model's observable field, for
     * kind 0 into the register input and otherwise into the pickup address. A null view model
     * leaves nothing set.
     */
    override fun onChange() {
        when(kind){
            0->{
                val binding = target as RegisterFragmentBinding
                val baseAdapter = BindingAdapters.textOf(binding.inputField)
                binding.let { rs ->
                    rs.viewModel?.inputText?.set(baseAdapter)
                }
            }
            else->{
                val binding = target as PickupLayoutBinding
                val baseAdapter = BindingAdapters.textOf(binding.searchEditText)
                binding.let { ps ->
                    ps.mViewModel?.addressText?.set(baseAdapter)
                }
            }
        }
    }

    /**
     * Stores the resolved address and sets socketAdrs to true so that observers see the new value.
     */
    override fun onResult(result: String) {
        val adapter =
            target as ProAddFavouritesPresenter?
        adapter!!.adrs.set(result)
        adapter.socketAdrs.set(true)
    }

    /**
     * The given errorMessage is not shown; the translated please-try-again text is displayed
     * instead.
     */
    override fun showError(errorMessage: String?) {
        val adapter = target as ProAddFavouritesPresenter
        AppUtils.showMessage(
            (adapter.navigator() as ProAddFavourites?)!!.messageAnchor(),
            adapter.translations()!!.getTxtPleaseTryAgain(),
            adapter.translations(),
            null
        )
    }

    /** Diagnostics carry no result code, so nothing is passed on. */
    override fun onDiagnosticReceived(code: Int, data: Any?) {}

    /**
     * Every result type, including 6 to 8 whose data is cast to Throwable, ends up as the
     * receiver's result code.
     */
    override fun onResultReceived(resultType: Int, resultData: Any?) {
        if (resultType == 6 ||
            resultType == 7 ||
            resultType == 8
        ) {
            val unused = resultData as Throwable?
        }
        (target as ProfileInstallReceiver?)!!.setResultCode(resultType)
    }

    /**
     * The marker is removed from the map before its entry is dropped from driverMarkers; an
     * unknown key changes nothing.
     */
    override fun removeMarker(key: String) {
        val locationCode =
            target as MapFragment?
        if (locationCode!!.mapState().driverMarkers.containsKey(key)) {
            locationCode.mapState().driverMarkers[key]!!.remove()
            locationCode.mapState().driverMarkers.remove(key)
        }
    }

    /**
     * Events go out in order: responseHeaders first, then either data followed by success, or
     * error. A body read failure emits error instead of success. A status outside 200 to 299, such
     * as 404, emits an IOException with message "404". The response is closed in finally on every
     * path.
     */
    override fun onResponse(call: Call, response: Response) {
        val request = target as XhrPollRequest?
        request!!.response = response
        val responseHeaders = response.headers.toMultimap()
        request.emit("responseHeaders", responseHeaders)
        try {
            if (response.isSuccessful) {
                val responseBody = request.response.body!!
                try {
                    request.emit("data", responseBody.string())
                    request.emit("success")
                } catch (throwable: IOException) {
                    request.emit("error", throwable)
                }
            } else {
                // The error message is the status code as text.
                val throwable: Throwable = IOException(
                    Integer.toString(
                        response.code
                    )
                )
                request.emit("error", throwable)
            }
        } finally {
            response.close()
        }
    }

    /**
     * The agent list is bound only while the fragment is added and before any adapter exists, so a
     * later success does not rebuild the list. A 200 response with null data shows nothing.
     * Otherwise the server message is shown, unless it is absent or contains the literal checked
     * here; in that case the translated try-again text is used.
     */
    override fun onResponse(call: retrofit2.Call<OutstationAgent>, event: ResponseEvent<OutstationAgent>) {
        val adapter = target as OutstationRidePresenter?
        adapter!!.isRequested = false
        adapter.loadingState.set(false)
        // The list is shown only when a body is present and the status code is 200.
        if (event.body() != null && event.raw().code == 200) {
            val list = (event.body() as OutstationAgent).getData()
            if (list != null) {
                val outstationRideConfirm =
                    adapter.navigator() as OutstationRideConfirm?
                if (outstationRideConfirm!!.isAdded && outstationRideConfirm
                        .requireContext() != null &&
                    adapter.progressDialog == null
                ) {
                    adapter.progressDialog = OutstationAgentAdapter(
                        list as MutableList<AgentPricingDetail>,
                        adapter.navigator() as OutstationRideConfirm?
                    )
                    val verticalLayoutManager = LinearLayoutManager(outstationRideConfirm.requireContext(), LinearLayoutManager.VERTICAL, false)
                    (adapter.navigator() as OutstationRideConfirm?)!!.binding()
                        ?.agentList?.layoutManager = verticalLayoutManager
                    (adapter.navigator() as OutstationRideConfirm?)!!.binding()
                        ?.agentList?.itemAnimator = DefaultItemAnimator()
                    (adapter.navigator() as OutstationRideConfirm?)!!.binding()
                        ?.agentList?.adapter = adapter.progressDialog
                }
            }
        } else if ((event.body() as OutstationAgent?)?.getMessage() != null &&
            !(event.body() as OutstationAgent).getMessage()!!
                .contains("203.0.113.7", false)
        ) {
            AppUtils.showMessage(
                (adapter.navigator() as OutstationRideConfirm?)!!.messageAnchor(),
                (event.body() as OutstationAgent).getMessage(),
                null,
                null
            )
        } else {
            AppUtils.showMessage(
                (adapter.navigator() as OutstationRideConfirm?)!!.messageAnchor(),
                adapter.translations()!!.getTxtTryAgainMessage(),
                null,
                null
            )
        }
    }

    /**
     * 8 bytes, matching the four 16-bit words that processBlock reads and writes.
     */
    override fun getBlockSize(): Int {
        return 8
    }

    override fun onFailure(call: Call, e: IOException) {
        val request = target as XhrPollRequest?
        request!!.emit("error", e)
    }

    /**
     * TaskCompletionSource throws IllegalStateException if the task was already completed by
     * onSuccess or onError.
     */
    override fun onError(errorMessage: String?) {
        val exception = Exception(errorMessage)
        val taskCompletionSource = target as TaskCompletionSource<*>?
        taskCompletionSource!!.setException(exception)
    }

    override fun onSuccess(zipFilePath: String?) {
        val taskCompletionSource = target as TaskCompletionSource<String?>?
        taskCompletionSource!!.setResult(zipFilePath)
    }

    /**
     * Kind 18 never consumes the selection. Other kinds delegate to the NavigationView's listener,
     * read through LibraryMembers, and report false when no listener is set.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        when (kind) {
            18 -> {
                val navigationBarView = target as NavigationBarView
                return false
            }
            else -> {
                val listener = LibraryMembers.get(target as NavigationView, "listener") as NavigationView.OnNavigationItemSelectedListener?
                return listener != null && listener.onNavigationItemSelected(item)
            }
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {}

    /**
     * Subkeys stay in target, so the engine can process further blocks with the same key.
     */
    override fun reset() {}

    /**
     * Anything other than a KeyParameter fails with IllegalArgumentException. Encryption keeps the
     * schedule as generated. In decryption, each round's multiplicative keys become modular
     * inverses, its additive keys become negations, and the rounds are stored back to front. The
     * inner rounds swap their two additive keys, and the first and last groups do not.
     */
    override fun init(forEncryption: Boolean, params: CipherParams?) {
        require(params is KeyParams) {
            "invalid parameter passed to IDEA init - $params"
        }
        val key = params.key
        val encryptionSubkeys = if (forEncryption) {
            generateEncryptionSubkeys(key)
        } else {
            // Decryption uses the inverted encryption subkeys in reverse round order
            val keySchedule = generateEncryptionSubkeys(key)
            val decryptionSubkeys = IntArray(52)
            val t1 = modularInverse65537(keySchedule[0])
            var t2 = negate16(keySchedule[1])
            var t3 = negate16(keySchedule[2])
            decryptionSubkeys[51] = modularInverse65537(keySchedule[3])
            decryptionSubkeys[50] = t3
            decryptionSubkeys[49] = t2
            decryptionSubkeys[48] = t1
            var j = 48
            var i = 1
            var k = 4
            // Seven middle rounds each consume 6 encryption subkeys and fill 6 slots downward from
            // index 47.
            while (i < 8) {
                val t4 = keySchedule[k++]
                val t5 = keySchedule[k++]
                decryptionSubkeys[--j] = t5
                decryptionSubkeys[--j] = t4
                val p = modularInverse65537(keySchedule[k++])
                t2 = negate16(keySchedule[k++])
                t3 = negate16(keySchedule[k++])
                decryptionSubkeys[--j] = modularInverse65537(keySchedule[k++])
                decryptionSubkeys[--j] = t2
                decryptionSubkeys[--j] = t3
                decryptionSubkeys[--j] = p
                i++
            }
            // The last group maps encryption subkeys 46 to 51 onto decryption indices 5 to 0,
            // completing all 52 entries.
            val t4 = keySchedule[k++]
            val t5 = keySchedule[k++]
            decryptionSubkeys[--j] = t5
            decryptionSubkeys[--j] = t4
            val p = modularInverse65537(keySchedule[k++])
            t2 = negate16(keySchedule[k++])
            t3 = negate16(keySchedule[k])
            decryptionSubkeys[--j] = modularInverse65537(keySchedule[++k])
            decryptionSubkeys[--j] = t3
            decryptionSubkeys[--j] = t2
            decryptionSubkeys[--j] = p
            decryptionSubkeys
        }
        target = encryptionSubkeys
    }

    /**
     * Needs init to have stored the subkey array, and needs 8 bytes from each offset. Eight rounds
     * use 6 subkeys each (48), and the output step uses the last 4, so s ends at 51.
     */
    override fun processBlock(input: ByteArray, inOff: Int, output: ByteArray, outOff: Int): Int {
        val currentState = target as IntArray?
            ?: throw IllegalStateException("IDEA engine not initialised")
        if (inOff + 8 > input.size) throw InputTooShortException("input buffer too short")
        if (outOff + 8 > output.size) throw OutputTooShortException("output buffer too short")

        var x1 = readBigEndianShort(inOff, input)
        var x2 = readBigEndianShort(inOff + 2, input)
        var x3 = readBigEndianShort(inOff + 4, input)
        var x4 = readBigEndianShort(inOff + 6, input)

        var s = 0
        repeat(8) {
            var t1 = x1
            var t2 = x2
            var t3 = x3
            var t4 = x4

            t1 = multiplyModulo65537(t1, currentState[s++])
            t2 = (t2 + currentState[s++]) and 0xffff
            t3 = (t3 + currentState[s++]) and 0xffff
            t4 = multiplyModulo65537(t4, currentState[s++])

            var a = t1 xor t3
            var b = t2 xor t4
            a = multiplyModulo65537(a, currentState[s++])
            b = (a + b) and 0xffff
            b = multiplyModulo65537(b, currentState[s++])
            a = (a + b) and 0xffff

            // x2 and x3 swap every round, and the output step writes x3 before x2 to undo the last
            // swap.
            x1 = t1 xor b
            x4 = t4 xor a
            val t = a xor t2
            x2 = t3 xor b
            x3 = t
        }
        writeBigEndianShort(multiplyModulo65537(x1, currentState[s++]), outOff, output)
        // No mask is needed because writeBigEndianShort keeps only the low 16 bits.
        writeBigEndianShort(x3 + currentState[s++], outOff + 2, output)
        writeBigEndianShort(x2 + currentState[s++], outOff + 4, output)
        writeBigEndianShort(multiplyModulo65537(x4, currentState[s]), outOff + 6, output)
        return 8
    }

    /**
     * On error, reconnecting is cleared before reconnect() so that a new attempt can begin, then
     * reconnect_error is emitted. On success, the attempt count is read before backoff.reset(), so
     * "reconnect" reports for example 3 after three attempts instead of 0.
     */
    fun onReconnect(arr: ReconnectFailure?) {
        val attempt = target as ReconnectAttempt
        if (arr != null) {
            SocketManager.logger.fine("reconnect attempt error")
            val manager = (attempt.handler as ReconnectHandler).manager
            manager.reconnecting = false
            manager.reconnect()
            (attempt.handler as ReconnectHandler).manager.emit("reconnect_error", arr)
        } else {
            SocketManager.logger.fine("reconnect success")
            val manager = (attempt.handler as ReconnectHandler).manager
            val backoff = manager.backoff
            val attempts = backoff.attempts
            manager.reconnecting = false
            backoff.reset()
            manager.emit("reconnect", attempts)
        }
    }
    /**
     * Parses the driver model from listnerId. The update is skipped if parsing yields null or the
     * map is not ready.
     */
    override fun updateDriverMarker(updatedId: String?, listnerId: String?) {
        val fragment = target as MapFragment
        val model = fragment.mapState().parser.parse(listnerId, TypeToken.get(DriverFirebaseModel::class.java)) as DriverFirebaseModel?
        if (model == null) return
        val py = fragment.mapState()
        if (py.map == null) return
        val markerMap = py.driverMarkers
        val updateMarkerTimeForLive = model.updatedAt
        // A driver counts as live only if active and available, with type set, a two-entry
        // location without nulls, and an update less than 300 seconds old. Since updatedAt is
        // compared to Date().time in milliseconds, an update exactly five minutes old gives 300
        // and is dropped.
        if (model.isActive != true || model.isAvailable != true || updateMarkerTimeForLive == null || (Date().time - updateMarkerTimeForLive) / 1000 >= 300 || model.type == null || model.l == null || model.l!!.size != 2 || model.l!![0] == null || model.l!![1] == null) {
            // A driver that is no longer live loses its marker
            if (markerMap.containsKey(updatedId)) {
                markerMap[updatedId]!!.remove()
                markerMap.remove(updatedId)
            }
            return
        }

        // A known driver's marker is moved and rotated in place, and a missing bearing becomes
        // rotation 0.
        if (markerMap.containsKey(updatedId)) {
            markerMap[updatedId]!!.position =
                LatLng(model.l!![0]!!.toDouble(), model.l!![1]!!.toDouble())
            markerMap[updatedId]!!.rotation = model.bearing?.toFloat() ?: 0f
        } else {
            py.carIcon = BitmapDescriptorFactory.fromResource(R.drawable.car_icon_uss)
            // The shared markerOptions on mapState is overwritten for each new driver, centred on
            // the icon, before the marker is added and stored under updatedId.
            py.markerOptions.position(
                LatLng(
                    model.l!![0]!!.toDouble(),
                    model.l!![1]!!.toDouble()
                )
            ).anchor(.5f, .5f).rotation(model.bearing?.toFloat()?:0f)
                .icon(py.carIcon)
            val marker = py.map?.addMarker(py.markerOptions)
            markerMap[updatedId!!] = marker!!
        }

    }

}
