/*
 * Gathers several unrelated jobs in one class: encoding a Socket.IO-style packet to text, filling
 * a block with pad bytes and checking them on removal, turning a captured image into an
 * ImagePacket with EXIF-based crop and rotation remapping, copying a GIF drawable's buffer into a
 * byte resource, and parsing a settings JSON into SettingsData. The only per-instance state is
 * algorithm, and only getInstance reads it. Several overrides are empty or return null or a new
 * object. The only call between members is the three-argument create delegating to the
 * two-argument one.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Size
import androidx.camera.core.impl.CaptureConfig as CaptureDefaults
import androidx.camera.core.impl.utils.TransformUtils
import androidx.camera.core.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import androidx.camera.core.internal.utils.ImageUtil as Util2
import androidx.core.util.Preconditions as CameraPreconditions
import androidx.exifinterface.media.ExifInterface as StreamHolder
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.model.MultiModelLoaderFactory as EmojiMetadataRepo
import com.bumptech.glide.load.resource.bytes.BytesResource as ByteArrayResource
import com.bumptech.glide.load.resource.gif.GifDrawable as AnimatedImage
import io.socket.parser.Packet
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Provider
import java.security.SecureRandom
import java.util.logging.Level
import org.json.JSONObject
import org.bouncycastle.crypto.InvalidCipherTextException as CipherException
import unnamed.CaptureResultSource as CaptureResult
import unnamed.SettingsTransform as SettingsParser
import unnamed.ViewModelCreator as ViewModelFactory

/**
 * getInstance is the only reader of algorithm: 3 selects KeyFactory and every other value selects
 * MessageDigest.
 */
class Codec(val algorithm: Int): TagProvider,ListResetter,EngineFactory,ResourceConverter,SettingsParser,BlockPadding,ViewModelFactory,BitmapCallback,TimedEventSink,CallbackSource {

    /**
     * Both arguments are ignored and algorithm is set to 15, so getInstance on such an instance
     * returns a MessageDigest.
     */
    constructor(glideManager: com.bumptech.glide.manager.RequestManagerRetriever, fragmentHost: androidx.fragment.app.FragmentManager) : this(15){
    }



    companion object{

        @JvmField
        var instance: Codec? = null

        /**
         * Builds the text in a fixed order: type, then for types 5 and 6 the attachment count and
         * "-", then namespace and ",", then id, then data. For example, type 2 with namespace
         * "/chat", id 7 and data "[1]" gives "2/chat,7[1]", and type 5 with 1 attachment,
         * namespace "/", id -1 and data "x" gives "51-x".
         */
        @JvmStatic
        fun encodeKey(packet: Packet<*>): String {
            val builder = StringBuilder("" + packet.type)
            val type = packet.type
            if (5 == type || 6 == type) {
                builder.append(packet.attachments)
                builder.append("-")
            }
            val namespace = packet.nsp
            // A null or empty namespace is left out, and so is the root "/".
            if (namespace != null && namespace.length != 0 && "/" != packet.nsp) {
                builder.append(packet.nsp)
                builder.append(",")
            }
            val id = packet.id
            // A negative id is not written, so 0 is the smallest id that appears.
            if (id >= 0) {
                builder.append(id)
            }
            val data = packet.data
            if (data != null) {
                builder.append(data)
            }
            val logger = PacketParser.logger
            // The isLoggable check means the log message string is only built when FINE logging is
            // enabled.
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("encoded $packet as $builder")
            }
            return builder.toString()
        }

        @JvmStatic
        fun verifyLazy(verificationMode: Int, initializer: Any): VerificationSpec {
            val c = ServiceFactory.KIND_1
            StringUtils2.checkValue(verificationMode, "verificationMode")
            return VerificationSpec(initializer, verificationMode, c)
        }
    }



    override fun release() {

    }

    /**
     * Asks the factory for a loader from Uri to ParcelFileDescriptor and wraps it in a
     * UriModelLoader with 0 as the second argument.
     */
    override fun createConverter(factory: EmojiMetadataRepo): Producer {
        return UriModelLoader(factory.build(Uri::class.java, ParcelFileDescriptor::class.java), 0)
    }

    override fun putLong(key: String?, value: Long) {

    }

    override fun getTag(): String? {
        return null
    }

    override fun create(modelClass: Class<*>): HandleStore {
        return  NavControllerViewModel()
    }

    /**
     * Any argument that is not a MutableList, null included, makes the cast throw before anything
     * is cleared.
     */
    override fun clearList(list: Any?) {
        (list as MutableList<*>).clear()
    }

    /**
     * The provider argument picks the overload. For example, with algorithm 3, ("RSA", null)
     * returns KeyFactory.getInstance("RSA"), while with algorithm 15 the same call returns
     * MessageDigest.getInstance("RSA").
     */
    override fun getInstance(algorithmName: String?, provider: Provider?): Any {
        when(algorithm) {
            3 -> {
                return if (provider == null) KeyFactory.getInstance(algorithmName) else KeyFactory.getInstance(
                    algorithmName,
                    provider
                )
            }
        }
        return if (provider == null) MessageDigest.getInstance(algorithmName) else MessageDigest.getInstance(
            algorithmName,
            provider
        )
    }

    /**
     * Reads the last byte as an unsigned pad length from 0 to 255. It then ORs every check into
     * one flag instead of returning at the first mismatch, so every index is visited wherever a
     * mismatch lies. For example, an 8-byte block ending in 03 03 03 returns 3, and a block ending
     * in 02 03 throws.
     */
    override fun unpad(block: ByteArray?): Int {
        val i: Int = block!![block.size - 1].toInt() and 255
        var ps: Byte = i.toByte()
        var losdyCount = if (i > block.size) 1 else 0
        losdyCount = losdyCount or if (i == 0) 1  else 0
        for( index in block.indices){
            // An index is in the pad region when block.size - index <= i. With size 8 and i 3,
            // that is indices 5, 6 and 7, and each of them must equal the pad byte.
            losdyCount = losdyCount or ((if (block.size - index <= i) 1 else 0) and (if (block[index] != ps) 1 else 0))
        }
        if(losdyCount != 0){
            throw CipherException("pad block corrupted")
        }
        return i
    }

    override fun applyBitmap(target: BitmapTarget, bitmap: Bitmap) {

     }

    override fun seed(secureRandom:SecureRandom ) {
    }


    /**
     * Casting to InputPacket throws for any other input, and a null image fails at the !!. There
     * are three paths. A JPEG read while the rotation quirk is absent gets a remapped size, crop
     * and transform. The quirk path and every non-JPEG image keep the request's crop, rotation and
     * transform.
     */
    fun buildImageProxy(input: Any?): Any {
        input as InputPacket
        val i = input
        val yuvImage = i.image
        val cropRect = i.request
        val exifData: Exif? = if(Util2.isJpegFormats(yuvImage!!.format)){
            try {
                val exif = Exif.FORMATTER
                // The first plane holds the JPEG bytes.
                val jpegImageProxy = yuvImage.getPlanes()[0]
                val pixelBuffer: ByteBuffer = jpegImageProxy.getBuffer()
                pixelBuffer.rewind()
                val data=  ByteArray( pixelBuffer.capacity())
                pixelBuffer.get(data)
                val inputStream = ByteArrayInputStream(data)
                val streamHolder =
                    StreamHolder(inputStream)
                val exifImage = Exif(streamHolder)
                // Need to rewind the buffer again, since copying the bytes changed the buffer position.
                yuvImage.getPlanes()[0].getBuffer().rewind()
                exifImage
            } catch (e: IOException) {
                // Reading EXIF from the JPEG bytes can fail with IOException, which is rethrown as
                // ImageProcessingException with the cause kept.
                throw ImageProcessingException("Failed to extract EXIF data.", e)
            }

        }else{
            null
        }



        val imageCaptureRotationOptionQuirk = DeviceQuirks.getAll().get(ImageCaptureRotationOptionQuirk::class.java) as ImageCaptureRotationOptionQuirk?
        if (imageCaptureRotationOptionQuirk != null) {
            // With the quirk the packet is built below without remapping.
            val rotationOption = CaptureDefaults.OPTION_ROTATION
        } else if (Util2.isJpegFormats(yuvImage.format)) {
            // Without the quirk, a JPEG's size and crop rect are remapped by the difference between the
            // requested rotation and the EXIF rotation.
            CameraPreconditions.checkNotNull(exifData, "JPEG image must have exif.")
            val jpegSize = Size(yuvImage.width, yuvImage.height) // Size before transformation.
            val surfaceRotationDegrees = cropRect.rotation
            val jpegRotationDegrees = exifData!!.getRotation()
            // For example, a 4000x3000 JPEG with surface rotation 90 and EXIF rotation 0 gives 90,
            // so the size becomes 3000x4000. If the EXIF rotation were also 90, the result would
            // be 0 and the size would stay as it is.
            val rotationDegrees = surfaceRotationDegrees - jpegRotationDegrees

            // Width and height are swapped when the rotation is a quarter turn.
            var sizeAfterCrop = jpegSize
            // within360 brings a negative difference into range first, so -90 is tested as 270 and
            // also swaps width and height.
            if (TransformUtils.is90or270(TransformUtils.within360(rotationDegrees))) {
                sizeAfterCrop = Size(jpegSize.height, jpegSize.width)
            }

            // Transform from the JPEG bounds to the rotated bounds.
            val outputTransform = TransformUtils.getRectToRect(
                RectF(
                    /* left = */ 0f,
                    /* top = */ 0f,
                    /* right = */ jpegSize.width.toFloat(),
                    /* bottom = */ jpegSize.height.toFloat()
                ),
                RectF(
                    /* left = */ 0f,
                    /* top = */ 0f,
                    /* right = */ sizeAfterCrop.width.toFloat(),
                    /* bottom = */ sizeAfterCrop.height.toFloat()
                ),
                rotationDegrees,
                /*flipOffsets=*/false
            )
            val mappedCropRect = RectF(cropRect.crop)
            outputTransform.mapRect(mappedCropRect)
            // Rotation can leave left greater than right, or top greater than bottom. sort puts
            // the edges back in order before round turns them into an integer Rect.
            mappedCropRect.sort()
            val crop = Rect()
            mappedCropRect.round(crop)

            // The packet keeps the EXIF rotation.
            val newRotationDegrees = exifData.getRotation()

            // Copies the request's matrix before postConcat, so the request keeps its own
            // transform while the packet's transform also includes the JPEG remapping.
            val sensorToBufferTransform = Matrix(cropRect.transform)
            sensorToBufferTransform.postConcat(outputTransform)

            // The capture result comes from the image info when that info is a
            // CaptureResultImageInfo. Otherwise ServiceFactory(22) stands in.
            val buffer: CaptureResult = when (val info = yuvImage.getImageInfo()) {
                is CaptureResultImageInfo -> {info.captureResult}
                else -> {ServiceFactory(22)}
            }

            val pixelFormat = yuvImage.format

            return ImagePacket(
                yuvImage, exifData, pixelFormat, sizeAfterCrop,
                crop, newRotationDegrees, sensorToBufferTransform, buffer
            )
        }
        // The quirk path and the non-JPEG path both reach this point, and a JPEG here still needs
        // EXIF to be present.
        val captureResult: CaptureResult = when (val info = yuvImage.getImageInfo()) {
            is CaptureResultImageInfo -> {info.captureResult}
            else -> {ServiceFactory(22)}
        }
        val size = Size(yuvImage.width, yuvImage.height)
        if (Util2.isJpegFormats(yuvImage.format)) {
            CameraPreconditions.checkNotNull(exifData, "JPEG image must have Exif.")
        }
        return ImagePacket(yuvImage, exifData, yuvImage.format, size,
            cropRect.crop, cropRect.rotation, cropRect.transform, captureResult)
    }

    /**
     * When the source buffer is writable and backed by an array, its array, offset and limit are
     * wrapped. A read-only buffer or one without an array gets no wrapper, which forces a copy
     * below.
     */
    override fun copyBuffer(resource: Resource<*>, options: Options): Resource<*> {
        val readOnlySourceBuffer: ByteBuffer = (resource.get() as AnimatedImage).buffer
        val bufferRef = ByteBufferHelper.BUFFER_REF

        val readOnlyArrayWrapper: ArrayView? =  if (readOnlySourceBuffer.isReadOnly || !readOnlySourceBuffer.hasArray()) {
            null
        } else{
            val array = readOnlySourceBuffer.array()
            val arrayOffset = readOnlySourceBuffer.arrayOffset()
            val limit = readOnlySourceBuffer.limit()
            ArrayView(array, arrayOffset, limit)
        }




        var data: ByteArray?
        if (readOnlyArrayWrapper != null && readOnlyArrayWrapper.offset == 0 && readOnlyArrayWrapper.limit == (readOnlyArrayWrapper.data as ByteArray?)!!.size){
            data = readOnlySourceBuffer.array()}
        else{
            val readonlyCopy: ByteBuffer = readOnlySourceBuffer.asReadOnlyBuffer()
            data = ByteArray(readonlyCopy.limit())
            // The copy is made through a read-only duplicate positioned at 0. It therefore takes
            // bytes from the start up to the limit, whatever the source's position is, and leaves
            // the source's position unchanged.
            readonlyCopy.position(0)
            readonlyCopy[data]}
        return ByteArrayResource(data)
    }

    override fun init() {

    }

    /**
     * Absent keys fall back to the defaults given in each opt call. When "session" is missing, the
     * empty object yields 8 max custom exception events.
     */
    override fun parseSettings(intent: EventRegistry, settings: JSONObject): SettingsData {


        val settingsVersion = settings.optInt(/* name = */ "settings_version", /* fallback = */ 0)
        // The cache duration is in seconds. With the default of 3600 and no "expires_at", the
        // expiry becomes the current time plus 3,600,000 ms.
        val cacheDuration = settings.optInt(/* name = */ "cache_duration", /* fallback = */ 3600)
        val onDemandUploadRatePerMinute = settings.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = settings.optDouble(/* name = */ "on_demand_backoff_base", /* fallback = */ 1.2)
        val onDemandBackoffStepDurationSeconds = settings.optInt(/* name = */ "on_demand_backoff_step_duration_seconds", /* fallback = */ 60)
        val sessionData: SessionData =
            if (settings.has("session")) {
                // Parse the data from the "session" JSON object into a SessionData instance
                val sessionJson = settings.getJSONObject("session")
                SessionData(
                    sessionJson.optInt(
                        /* name = */ "max_custom_exception_events",
                        /* fallback = */ 8
                    )
                )
            } else {
                // Parse the data from the default session JSON into a SessionData instance
                val defaultSessionJson = JSONObject()
                SessionData(
                    defaultSessionJson.optInt(
                        /* name = */ "max_custom_exception_events",
                        /* fallback = */ 8
                    )
                )
            }

        // getJSONObject throws a JSONException if "features" is absent, so unlike the other keys
        // this one is required.
        val appSettings = settings.getJSONObject("features")
        val featureFlagData = FeatureFlagData(
            appSettings.optBoolean("collect_reports", true),
            appSettings.optBoolean("collect_anrs", false),
            appSettings.optBoolean("collect_build_ids", false)
        )

        // The expiry comes from "expires_at" or else from the cache duration
        val expiresAtMillis = if(settings.has("expires_at")) settings.optLong("expires_at") else System.currentTimeMillis() + cacheDuration * 1000L


        return SettingsData(
            expiresAtMillis,
            sessionData,
            featureFlagData,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    /**
     * Writes the number of bytes from i to the end into each of those bytes and returns that
     * count. For example, a 16-byte block with i 13 gets three bytes of value 3 and returns 3.
     * When i equals the size, nothing is written and 0 is returned.
     */
    override fun pad(i: Int,block: ByteArray?): Int {
        val padValue: Byte = (block!!.size - i).toByte()

        for( i in i until block.size){
            block[i] = padValue
        }
        return padValue.toInt()

    }

    /**
     * The extras are ignored, so both create overloads return a new NavControllerViewModel.
     */
    override fun create(modelClass: Class<*>, extras: CreationExtras): HandleStore {
            return create(modelClass)
    }
}
