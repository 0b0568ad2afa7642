/*
 * Bundles many small services behind one class: JCA crypto lookups, bitmap allocation, an empty
 * tree sentinel, fixed camera metadata values, a clock, JSON point parsing, executor lookup, body
 * conversion and collection construction. The companion adds static helpers for byte strings, hex
 * decoding, browser sign-in preference files and calendar item styles. The only per-instance state
 * is kindCode, fixed at construction, and the companion keeps ready-made instances for codes 0 to
 * 14. readPreferences and writePreferences convert a preferences state to and from its protobuf
 * map form, and each throws on data it cannot represent.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.hardware.camera2.CaptureResult
import androidx.core.content.edit
import androidx.camera.core.impl.CameraCaptureMetaData.AeState as StateKind
import androidx.camera.core.impl.CameraCaptureMetaData.AfMode as CaptureMode
import androidx.camera.core.impl.CameraCaptureMetaData.AfState as AutoFocusState
import androidx.datastore.core.CorruptionException as DataCorruptedException
import com.bumptech.glide.load.model.MultiModelLoaderFactory as EmojiMetadataRepo
import com.bumptech.glide.manager.Lifecycle as LifecycleHost
import com.bumptech.glide.manager.LifecycleListener as LifecycleCallback
import com.google.android.material.R.styleable as MaterialStyleable
import com.google.android.material.resources.MaterialResources as ResourceColors
import com.google.android.material.shape.ShapeAppearanceModel as ShapeAppearanceFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.internal.LinkedTreeMap as OrderedMap
import com.google.gson.internal.ObjectConstructor as InstanceConstructor
import retrofit2.Converter as BodyConverter
import unnamed.ComponentLookup as BroadcastManager
import unnamed.ComponentSource as InstanceProvider
import unnamed.TransportPriority as Priority
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.util.ArrayDeque
import java.util.Collections
import java.util.Comparator
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import kotlin.NoWhenBranchMatchedException
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * A single class serves many interfaces. Methods such as provideExecutor, convert, readPoint
 * and construct choose their behaviour from kindCode, while the rest behave the same for
 * every code.
 */
open class ServiceFactory(@JvmField val kindCode: Int) :
    BodyConverter<Any, Any?>,
    InstanceProvider,
    TreeNode,
    JsonValueParser,
    CaptureResultSource,
    BitmapSource,
    LifecycleHost,
    CryptoFactory,
    TimeSource,
    ByteDataConverter,
    ProducerFactory,
    InstanceConstructor<Any>
{

    /**
     * As a tree node this is an empty sentinel: its children, minimum and maximum all point back
     * to itself, while size, isEmpty, getKey and getValue report 0, true, null and null.
     */
    override fun leftChild(): TreeNode = this
    override fun rightChild(): TreeNode = this
    override fun minNode(): TreeNode = this
    override fun maxNode(): TreeNode = this

    /**
     * Shared instances for codes 0 to 14. newTree puts KIND_8 in as both children of every node it
     * makes, so KIND_8 acts as the empty leaf.
     */
    companion object {
        @JvmField
        val KIND_0 = ServiceFactory(0)

        @JvmField
        val KIND_1 = ServiceFactory(1)

        @JvmField
        val KIND_2 = ServiceFactory(2)

        @JvmField
        val KIND_3 = ServiceFactory(3)

        @JvmField
        val KIND_4 = ServiceFactory(4)

        @JvmField
        val KIND_5 = ServiceFactory(5)

        @JvmField
        val KIND_6 = ServiceFactory(6)

        @JvmField
        val KIND_7 = ServiceFactory(7)

        @JvmField
        val KIND_8 = ServiceFactory(8)

        @JvmField
        val KIND_9 = ServiceFactory(9)

        @JvmField
        val KIND_10 = ServiceFactory(10)

        @JvmField
        val KIND_11 = ServiceFactory(11)

        @JvmField
        val KIND_12 = ServiceFactory(12)

        @JvmField
        val KIND_13 = ServiceFactory(13)

        @JvmField
        val KIND_14 = ServiceFactory(14)

        @JvmStatic
        fun browserSignInPreferences(context: Context, clientId: String): SharedPreferences {
            // Each clientId gets its own private preference file, named by the fixed prefix
            // followed by the id, so different clients never share keys.
            return context.getSharedPreferences(
                "com.google.firebase.auth.internal.browserSignInSessionStore.$clientId",
                Context.MODE_PRIVATE,
            )
        }

        @JvmStatic
        fun clearPreferences(prefs: SharedPreferences) {
            // The removals are collected in one editor and only applied when the block ends, so
            // the map being iterated doesn't change mid-loop; afterwards every key present at the
            // start is gone.
            prefs.edit {
                for (key in prefs.all.keys) {
                    remove(key)
                }
            }
        }

        @JvmStatic
        fun fromUtf8String(s: String): ByteString {
            val bytes = s.toByteArray(Charsets.UTF_8)
            val byteString = ByteString(bytes)
            // The original string is kept on the result along with its UTF-8 bytes; for example
            // "é" becomes two bytes while text stays one character.
            byteString.text = s
            return byteString
        }

        @JvmStatic
        fun createCalendarItemStyle(
            context: Context,
            styleResId: Int,
        ): ServiceFactory {
            // A styleResId of 0 is rejected before the TypedArray is obtained, so nothing needs
            // recycling on that path.
            Checks.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0",
                styleResId != 0,
            )
            val styledAttributes =
                context.obtainStyledAttributes(styleResId, MaterialStyleable.MaterialCalendarItem)
            // Each inset falls back to 0 px when the style leaves it unset.
            val insetLeft =
                styledAttributes.getDimensionPixelOffset(
                    MaterialStyleable.MaterialCalendarItem_android_insetLeft,
                    0,
                )
            val insetTop =
                styledAttributes.getDimensionPixelOffset(
                    MaterialStyleable.MaterialCalendarItem_android_insetTop,
                    0,
                )
            val insetRight =
                styledAttributes.getDimensionPixelOffset(
                    MaterialStyleable.MaterialCalendarItem_android_insetRight,
                    0,
                )
            val insetBottom =
                styledAttributes.getDimensionPixelOffset(
                    MaterialStyleable.MaterialCalendarItem_android_insetBottom,
                    0,
                )
            val insets = Rect(insetLeft, insetTop, insetRight, insetBottom)
            ResourceColors.getColorStateList(
                context,
                styledAttributes,
                MaterialStyleable.MaterialCalendarItem_itemFillColor,
            )
            ResourceColors.getColorStateList(
                context,
                styledAttributes,
                MaterialStyleable.MaterialCalendarItem_itemTextColor,
            )
            ResourceColors.getColorStateList(
                context,
                styledAttributes,
                MaterialStyleable.MaterialCalendarItem_itemStrokeColor,
            )
            styledAttributes.getDimensionPixelSize(
                MaterialStyleable.MaterialCalendarItem_itemStrokeWidth,
                0,
            )

            val appearanceId =
                styledAttributes.getResourceId(
                    MaterialStyleable.MaterialCalendarItem_itemShapeAppearance,
                    0,
                )
            ShapeAppearanceFactory.builder(
                context,
                appearanceId,
                styledAttributes.getResourceId(
                    MaterialStyleable.MaterialCalendarItem_itemShapeAppearanceOverlay,
                    0,
                ),
            ).build()

            // recycle hands the TypedArray back, so every attribute read, including the shape
            // appearance ids, has to happen above this line.
            styledAttributes.recycle()

            // Code 21 lies outside the shared 0 to 14 range, so this instance takes the else
            // branch of every kind switch: blocking executor, closing conversion, percent point
            // reading and OrderedMap construction.
            val style = ServiceFactory(21)
            // These checks only read the Rect copied out earlier, which is why they can run after
            // recycle.
            Checks.checkDimension(insets.left)
            Checks.checkDimension(insets.top)
            Checks.checkDimension(insets.right)
            Checks.checkDimension(insets.bottom)
            return style
        }

        @JvmStatic
        fun fromBytes(bytes: ByteArray): ByteString {
            val length = bytes.size
            // Offset 0 with a count equal to the array length spans the whole array, so the result
            // covers every input byte; an empty array gives a zero-length ByteString.
            RangeChecks.checkOffsetAndCount(bytes.size, 0, length)
            return ByteString(ByteArrays.copyRange(0, length, bytes))
        }

        @JvmStatic
        fun fromHexString(hex: String): ByteString {
            // Each byte needs two hex digits, so an odd length can't be split and is rejected with
            // the whole input in the message.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $hex")
            }
            val count = hex.length / 2
            val byteArray = ByteArray(count)
            // For byte i, the digit at 2i gives the high nibble and the one at 2i+1 the low
            // nibble; if decode yields 4 and 15 the byte is 4 shl 4 + 15 = 79, and 15 and 15 give
            // 255, stored as -1 after toByte.
            for (i in 0 until count) {
                val high =
                    HexDigits.decode(hex[i * 2])
                val low =
                    HexDigits.decode(hex[i * 2 + 1])
                byteArray[i] = ((high shl 4) + low).toByte()
            }
            return ByteString(byteArray)
        }
    }

    /**
     * This and the other crypto getters hand the name straight to the matching JCA getInstance,
     * which throws when no installed provider supports it; nothing is cached, so each call returns
     * a new object.
     */
    override fun getMessageDigest(algorithm: String): MessageDigest {
        return MessageDigest.getInstance(algorithm)
    }

    override fun traverse(visitor: NodeVisitor) {
    }

    // The listener is started at once. removeListener does nothing, so no matching stop call follows.
    override fun addListener(listener: LifecycleCallback) {
        listener.onStart()
    }

    override fun size(): Int {
        return 0
    }

    override fun getMac(algorithm: String): Mac {
        return Mac.getInstance(algorithm)
    }

    override fun getValue(): Any? {
        return null
    }

    /**
     * Bitmaps are not pooled: allocBitmap and createBitmap each make a new one, and recycleBitmap
     * frees the pixels at once, so a bitmap must not be drawn after it is passed back here.
     */
    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun getDefault(): Priority {
        return Priority.DEFAULT
    }

    override fun getKeyFactory(algorithm: String): KeyFactory {
        return KeyFactory.getInstance(algorithm)
    }

    override fun allocBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun removeListener(listener: LifecycleCallback) {
    }

    override fun getCertificateFactory(type: String): CertificateFactory {
        return CertificateFactory.getInstance(type)
    }

    /**
     * Each branch asks the lookup for an Executor qualified by a marker class and wraps it. Code 4
     * gets the background one, 5 the lightweight one, and every other code, including all shared
     * instances except KIND_4 and KIND_5, the blocking one.
     */
    override fun provideExecutor(provider: BroadcastManager): Any {
        when (this.kindCode) {
            4 -> {
                val executor = provider.get(QualifiedType(BackgroundExecutor::class.java, Executor::class.java))
                    as Executor
                return ExecutorWrapper(executor)
            }
            5 -> {
                val executor = provider.get(QualifiedType(LightweightExecutor::class.java, Executor::class.java))
                    as Executor

                return ExecutorWrapper(executor)
            }
            else -> {
                val executor = provider.get(
                    QualifiedType(
                        BlockingExecutor::class.java,
                        Executor::class.java,
                    ),
                ) as Executor
                return ExecutorWrapper(executor)
            }
        }
    }

    override fun setLevel(level: Int) {
    }

    /**
     * Code 0 turns any body into its string form, and code 2 passes a RequestBody through
     * unchanged. Every other code closes the ResponseBody, which releases it, and yields null. A
     * body of the wrong type throws ClassCastException.
     */
    override fun convert(resp: Any): Any? {
        return when (kindCode) {
            0 -> resp.toString()
            2 -> resp as RequestBody
            else -> {
                (resp as ResponseBody).close()
                null
            }
        }
    }

    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * Each call builds a new producer around a set factory of code 17, whatever registry is passed
     * in.
     */
    override fun createProvider(registry: EmojiMetadataRepo): Producer {
        return WrappedProducer(SetFactory(17), 0)
    }

    override fun registerWith(registrar: Registrar) {
        CommonHelpers.populateDefault(this, registrar)
    }

    /**
     * Parses the stream into a proto, copies each entry into a working PreferencesState keyed by
     * LabelValue, and returns a new state built with true from a copy of the working map.
     */
    fun readPreferences(input: FileInputStream): PreferencesState {
        val preferencesProto: PreferenceMapProto
        try {
            preferencesProto = PreferenceMapProto.parseFrom(input)
        } catch (e: ProtoParseException) {
            // A parse failure is rethrown as a corruption exception that keeps the parse error as
            // its cause.
            throw DataCorruptedException("Unable to parse preferences proto.", e)
        }
        val entries = arrayOf<PreferencePair>()
        val preferencesState =
            PreferencesState(
                false,
            )
        val pairs = entries.copyOf(entries.size)
        if (preferencesState.frozen.get()) {
            throw IllegalStateException("Do mutate preferences once returned to DataStore.")
        }
        if (pairs.size > 0) {
            val firstPair = pairs[0]
            throw NullPointerException()
        }
        val map: MutableMap<String, PreferenceValueProto> = preferencesProto.getPreferencesMap()
        for (entry in map.entries) {
            val str = entry.key

            val value = entry.value

            // A value case of 0 maps to -1 and is rejected. Other cases go through caseTable by
            // their ordinal to 1 to 8, and each result picks the typed getter for the stored
            // field.
            val valueCase = value.getValueCase()
            // a value case of 0 means none is set
            when (
                if (valueCase == 0) -1 else ValueCaseMapping.caseTable[CommonHelpers.ordinalOf(valueCase)]
            ) {
                -1 -> throw DataCorruptedException("Value case is null.", null)
                1 ->
                    preferencesState.set(
                        LabelValue(str),
                        value.getBoolean(),
                    )
                2 ->
                    preferencesState.set(
                        LabelValue(str),
                        value.getFloat(),
                    )
                3 ->
                    preferencesState.set(
                        LabelValue(str),
                        value.getDouble(),
                    )
                4 ->
                    preferencesState.set(
                        LabelValue(str),
                        value.getInteger(),
                    )
                5 ->
                    preferencesState.set(
                        LabelValue(str),
                        value.getLong(),
                    )
                6 ->
                    preferencesState.set(
                        LabelValue(str),
                        value.getString(),
                    )
                7 -> {
                    val preferencesKey =
                        LabelValue(str)
                    // String sets arrive as a list and are turned into a set, so duplicate strings
                    // collapse into one entry.
                    val strings = value.getStringSet().getStringsList()
                    preferencesState.set(
                        preferencesKey,
                        CollectionUtilsKt.toSet(strings),
                    )
                }
                // A table result of 8 is treated as corrupt data, the same as case 0, and aborts
                // the whole read.
                8 -> throw DataCorruptedException("Value not set.", null)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // The working map is copied into a LinkedHashMap, so the returned state keeps the working
        // map's iteration order and no longer shares storage with it.
        val unmodifiableMap =
            Collections.unmodifiableMap(preferencesState.preferencesMap)
        return PreferencesState(
            LinkedHashMap(unmodifiableMap),
            true,
        )
    }

    override fun getSecureRandom(): SecureRandom {
        return SecureRandom()
    }

    override fun getCipher(transformation: String): Cipher {
        return Cipher.getInstance(transformation)
    }

    override fun getAlgorithmParameters(algorithm: String): AlgorithmParameters {
        return AlgorithmParameters.getInstance(algorithm)
    }

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun getCaptureResult(): CaptureResult? = null

    override fun isDisabled(): Boolean {
        return false
    }

    /**
     * Every new node gets the KIND_8 sentinel as both children, so a fresh node starts with empty
     * subtrees whose min and max resolve to the sentinel itself.
     */
    override fun newTree(
        key: Any?,
        value: Iterable<*>?,
        comparator: Comparator<*>?,
    ): TreeNode {
        return ValueNode(key, value, KIND_8, KIND_8)
    }

    override fun getKey(): Any? {
        return null
    }

    /**
     * withComparator and withRange both return the sentinel unchanged, so an empty subtree stays
     * empty whatever key or range is applied.
     */
    override fun withComparator(
        key: Any?,
        comparator: Comparator<*>?,
    ): TreeNode {
        return this
    }

    override fun minusOne() = -1L

    override fun withRange(
        depth: Int,
        left: Range,
        right: Range,
    ): TreeNode {
        return this
    }

    /**
     * ByteBuffer.wrap returns a heap buffer backed by the given array without copying, so later
     * writes to bytes show through it; getBufferClass reports the same ByteBuffer type.
     */
    override fun wrapBuffer(
        bytes: ByteArray,
    ): Any {
        return ByteBuffer.wrap(bytes)
    }

    override fun unknownMode(): CaptureMode {
        return CaptureMode.UNKNOWN
    }

    /**
     * Code 9 hands the work to JsonUtils.parsePoint. Every other code reads two numbers, either
     * bare or as the first two items of an array, and scales them from percent: [50, 20] with
     * scale 2 gives (1.0, 0.4).
     */
    override fun readPoint(reader: JsonReader, scale: Float): Any? {
        return when (this.kindCode) {
            9 -> JsonUtils.parsePoint(reader, scale)
            else -> {
                val token = reader.peekToken()
                // token 1 opens an array
                val inArray: Boolean = token == 1
                if (inArray) {
                    reader.beginArray()
                }
                val nextDouble = reader.nextDouble().toFloat()
                val nextDouble2 = reader.nextDouble().toFloat()
                // Any items after the first two, such as a third coordinate, are skipped, so
                // endArray leaves the reader positioned just past the array.
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                if (inArray) {
                    reader.endArray()
                }
                ScalePair(nextDouble / 100.0f * scale, nextDouble2 / 100.0f * scale)
            }
        }
    }

    override fun noOp() {
    }

    override fun unknownState(): StateKind {
        return StateKind.UNKNOWN
    }

    /**
     * Code 24 gives an ArrayDeque and 25 a ConcurrentHashMap; any other code, which includes all
     * shared KIND_0 to KIND_14 instances, gets an OrderedMap built with true. Each call returns a
     * new, empty collection.
     */
    override fun construct(): Any {
        return when (this.kindCode) {
            24 -> ArrayDeque<Any?>()
            25 -> ConcurrentHashMap<Any, Any?>()
            else -> OrderedMap<Any, Any?>(true)
        }
    }

    override fun unknownType(): AutoFocusState {
        return AutoFocusState.UNKNOWN
    }

    override fun getBufferClass(): Class<*> {
        return ByteBuffer::class.java
    }

    override fun createSignature(algorithm: String): Signature {
        return Signature.getInstance(algorithm)
    }

    override fun getSecretKeyFactory(algorithm: String): SecretKeyFactory {
        return SecretKeyFactory.getInstance(algorithm)
    }

    override fun defaultMode(): Int = 1

    override fun now(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Components with a name are rebuilt with every field kept except the factory, which becomes a
     * WrappingFactory of code 6 holding the name and the original component. Unnamed components
     * pass through unchanged, and the output keeps the registrar's order.
     */
    fun processComponents(componentRegistrar: ComponentRegistrar): List<*> = componentRegistrar
        .components
        .map {
            val name: String? = (it as ComponentSpec).name
            var result: Any = it
            if (name != null) {
                val factory = WrappingFactory(
                    6,
                    name,
                    it,
                )
                result = ComponentSpec(
                    name,
                    it.providedTypes,
                    it.dependencies,
                    it.instantiation,
                    it.kind,
                    factory,
                    it.publishedEvents,
                )
            }
            result
        }.toList()

    /**
     * Builds one PreferenceMapProto from the state's map, choosing the proto field by each value's
     * runtime type, then streams it through a coded output whose buffer is the message size capped
     * at 4096 bytes.
     */
    @Throws(IOException::class)
    fun writePreferences(value: Any, output: MultiTargetOutputStream) {
        val unmodifiableMap: MutableMap<LabelValue, Any> =
            Collections.unmodifiableMap((value as PreferencesState).preferencesMap)
        val builder: ProtoBuilder = PreferenceMapProto.newBuilder()
        val set: MutableSet<MutableMap.MutableEntry<LabelValue, Any>> =
            unmodifiableMap
                .entries
        val iterator = set.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                break
            }
            // The type checks run in a fixed order, and Int and Long are distinct boxed types, so
            // each maps to its own field. Any other type, such as a Short, throws
            // IllegalStateException before writeTo runs, so nothing reaches output.
            var protoValue: PreferenceValueProto? = null
            val next = iterator.next() as Map.Entry<LabelValue, Any>
            val str = next.key.value
            val value2: Any = next.value
            if (value2 is Boolean) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                // copyOnWrite comes before each setter, so the builder's instance can be changed
                // without affecting any message already built from it.
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setBoolean(valueBuilder.instance as PreferenceValueProto, value2)
                protoValue = valueBuilder.build() as PreferenceValueProto
            } else if (value2 is Float) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setFloat(valueBuilder.instance as PreferenceValueProto, value2 as Float)
                protoValue = valueBuilder.build() as PreferenceValueProto
            } else if (value2 is Double) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setDouble(valueBuilder.instance as PreferenceValueProto, value2 as Double)
                protoValue = valueBuilder.build() as PreferenceValueProto
            } else if (value2 is Int) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setInteger(valueBuilder.instance as PreferenceValueProto, value2 as Int)
                protoValue = valueBuilder.build() as PreferenceValueProto
            } else if (value2 is Long) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setLong(valueBuilder.instance as PreferenceValueProto, value2 as Long)
                protoValue = valueBuilder.build() as PreferenceValueProto
            } else if (value2 is String) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setString(valueBuilder.instance as PreferenceValueProto, value2 as String)
                protoValue = valueBuilder.build() as PreferenceValueProto
            } else if (value2 is Set<*>) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                val setBuilder = StringSetProto.newBuilder()
                setBuilder.copyOnWrite()
                // The set's elements are added as they are; the set's element type isn't checked
                // here.
                StringSetProto.addAllStrings(setBuilder.instance as StringSetProto, value2)
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setStringSet(valueBuilder.instance as PreferenceValueProto, setBuilder)
                protoValue = valueBuilder.build() as PreferenceValueProto
            } else {
                throw IllegalStateException(
                    value2.javaClass.name + "PreferencesSerializer does not support type: ",
                )
            }
            builder.copyOnWrite()
            // Keys come from a map, so each put adds a distinct entry rather than replacing an
            // earlier one.
            PreferenceMapProto.mutablePreferencesMap(builder.instance as PreferenceMapProto).put(str, protoValue)
        }
        val message: ProtoMessage = builder.build() as PreferenceMapProto
        val a: Int = message.getSerializedSize()
        CodedOutput.logger
        // A 10,000-byte message gets a 4096-byte buffer, and a 300-byte message gets a 300-byte
        // buffer.
        val bufferSize: Int = if (a > 4096) 4096 else a
        val codedOutput = CodedOutput(output, bufferSize)
        message.writeTo(codedOutput)
        // The flush only runs when position shows bytes still buffered, and it pushes the tail of
        // the message to output.
        if (codedOutput.position > 0) {
            codedOutput.flush()
        }
    }
}
