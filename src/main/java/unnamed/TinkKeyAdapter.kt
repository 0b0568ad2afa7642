/*
 * Implements many unrelated callback and Tink key-handling interfaces in one class, with the
 * constructor's kind choosing what several methods do: Firebase component creation, camera capture
 * result mapping, AES-SIV and ChaCha20-Poly1305 key serialization and parsing, AEAD primitive
 * construction and preview surface supply. Each branch casts its input to the type it expects, so
 * an instance must be built with the kind that matches the interface it is handed to.
 * serializeParameters and parseParameters are inverses keyed by one type URL, and so are
 * createKeyTemplate and parseKey for each key type.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import androidx.camera.core.Preview.SurfaceProvider as SurfaceProviderCallback
import androidx.camera.core.SurfaceRequest as PreviewSurfaceRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer as ComponentRegistry
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.database.DatabaseRegistrar
import com.aldania.client.base.BaseAppActivity
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.util.concurrent.ScheduledExecutorService
import unnamed.CryptoKey as CameraLog
import unnamed.KeyVariant as KeyParams

/**
 * kind picks the branch in createComponents, apply, createKeyTemplate, buildPrimitive and
 * parseKey; serializeParameters, parseParameters, onComplete and onSurfaceRequested never read it.
 */
class TinkKeyAdapter(val kind: Int) : KeyWriter, KeyReader, OnCompleteListener<Any?>, PrimitiveFactory, ItemHandler,
    SurfaceProviderCallback, ParametersReader, ParametersWriter, ValueMapper, ComponentCreator {

    /**
     * Kind 24 delegates to the database registrar, and kind 25 builds a SubscriptionKey from every
     * registered TopicEntry plus the shared Subscriptions object. Any other kind returns the
     * registered scheduled executor.
     */
    override fun createComponents(container: ComponentRegistry): Any? {
        return when (kind) {
            24 -> DatabaseRegistrar.a(container)
            25 -> {
                val set = container.setOf(TopicEntry::class.java)
                // Lazily created shared instance, double-checked under the class lock
                var subscriptions = Subscriptions.instance
                if (subscriptions == null) {
                    synchronized(Subscriptions::class.java) {
                        // This second read happens inside the lock, so a thread that lost the race
                        // reuses the instance the winner stored rather than creating another.
                        subscriptions = Subscriptions.instance
                        if (subscriptions == null) {
                            subscriptions = Subscriptions()
                            Subscriptions.instance = subscriptions
                        }
                    }
                }
                SubscriptionKey(set, subscriptions)
            }
            else -> ExecutorsRegistrar.a.get() as ScheduledExecutorService?
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val code = BaseAppActivity.code
        if (task.isSuccessful) {
            val token = task.result as String
            token.toString()
        } else {
            task.exception
        }
    }

    /**
     * Maps an input per kind. Kind 3 yields true whatever it gets, kind 4 yields null, and kinds 8
     * and 9 yield false. Kind 6 reports whether any element is true, so [false, true] gives true
     * and an empty list gives false. Every other kind encodes a SerializedKeyProto.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            3 -> {
                val v = input as Void?
                true
            }

            4 -> {
                val result = input as TotalCaptureResult
                null
            }

            6 -> {
                val bools = input as List<Boolean>
                bools.contains(true)
            }

            8 -> {
                val result = input as TotalCaptureResult
                val code = PreCaptureTask.code
                false
            }

            9 -> {
                val result = input as TotalCaptureResult
                val code = PostCaptureTask.code
                false
            }

            else -> {
                val keyfile = input as SerializedKeyProto
                // The encoded form is turned into bytes with the UTF-8 charset.
                ProtoSerializer.instance.encode(keyfile).toByteArray(Charset.forName("UTF-8"))
            }
        }
    }

    /**
     * Builds a ChaCha20-Poly1305 key template from the type URL, the default params message and an
     * output prefix taken from the parameters' variant. Any parameters of another class fail the
     * cast.
     */
    override fun serializeParameters(parameters: KeyParameters): KeyTemplateSerialization {
        val chaChaParameters = parameters as ChaCha20AeadParameters
        val keyTemplate = KeyTemplateProto.newBuilder()
        keyTemplate.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")
        // The stored value always comes from the default params instance; only the variant carries
        // over from chaChaParameters.
        keyTemplate.setValue(ChaCha20Poly1305Params.defaultInstance().toByteString())
        keyTemplate.setOutputPrefixType(KeyParamsConverter.toPrefixType(chaChaParameters.variant))
        return KeyTemplateSerialization.create(keyTemplate.build() as KeyTemplateProto)
    }

    /**
     * Rejects a foreign type URL with IllegalArgumentException, checks that the value parses, then
     * rebuilds the parameters from the output prefix type alone.
     */
    override fun parseParameters(serialization: KeyTemplateSerialization): KeyParameters {
        val template: KeyTemplateProto = serialization.template
        if (template.typeUrl() != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
            throw IllegalArgumentException(
                "Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: "
                        + template.typeUrl())
        }
        try {
            // The parsed message is not kept; this call only turns malformed bytes into a
            // GeneralSecurityException.
            ChaCha20Poly1305Params.parseFrom(template.value(), ProtoRegistry.instance())
        } catch (e: ProtoParseException) {
            throw GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e)
        }
        val parameters: KeyParams = KeyParamsConverter.toVariant(template.outputPrefixType())
        return ChaCha20AeadParameters(parameters)
    }

    /**
     * Kind 0 treats the key as an AES-SIV key and any other kind as a ChaCha20-Poly1305 key. Both
     * branches copy the raw key bytes into a proto, tag the result SYMMETRIC and keep the key's id
     * requirement and its variant-derived prefix type.
     */
    override fun createKeyTemplate(key: CameraLog): SerializedKey {
        return when (kind)
        {
            0 -> {
                val access = SecretAccess.TOKEN
                val sivKey = key as AesSivSecretKey
                val builder = AesSivKeyProto.newBuilder()
                // The raw key bytes come out only when SecretAccess.TOKEN is presented.
                val bs = sivKey.keyBytes.toByteArray(access)
                // Copies the whole array, from offset 0 through bs.size, so a 32-byte key yields
                // all 32 bytes.
                val tf = ProtoBytes.copyOf(0, bs.size, bs)
                // Called before setKeyValue writes straight into builder.instance, which bypasses
                // the builder's own setters.
                builder.copyOnWrite()
                AesSivKeyProto.setKeyValue(builder.instance as AesSivKeyProto, tf)
                SerializedKey.create(
                    "type.googleapis.com/google.crypto.tink.AesSivKey",
                    (builder.build() as AesSivKeyProto).toByteString(),
                    KeyMaterialKind.SYMMETRIC,
                    AesSivVariantConverter.toPrefixType(sivKey.parameters.variant),
                    sivKey.idRequirement
                )
            }

            else -> {
                // Same steps as kind 0, but with the ChaCha20-Poly1305 proto, type URL and prefix
                // converter.
                val access = SecretAccess.TOKEN
                val chaChaKey = key as ChaCha20KeyProto
                val builder = ChaCha20Poly1305KeyProto.newBuilder()
                val bs = chaChaKey.keyBytes.toByteArray(access)
                val tf = ProtoBytes.copyOf(0, bs.size, bs)
                builder.copyOnWrite()
                ChaCha20Poly1305KeyProto.setKeyValue(builder.instance as ChaCha20Poly1305KeyProto, tf)
                SerializedKey.create(
                    "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
                    (builder.build() as ChaCha20Poly1305KeyProto).toByteString(),
                    KeyMaterialKind.SYMMETRIC,
                    KeyParamsConverter.toPrefixType(chaChaKey.parameters.variant),
                    chaChaKey.idRequirement
                )
            }
        }}

    /**
     * Kind 12 makes an AEAD from a ChaCha20-Poly1305 key, picking AeadPrimitive when cipherHolder
     * holds a value and LegacyAeadPrimitive when it is null. Any other kind turns a key-creation
     * request into a RawPrimitive wrapped together with its output prefix bytes.
     */
    override fun buildPrimitive(key: CameraLog): Any?
    {
        return when (kind){

            12 ->
            {
            val chaChaKey = key as ChaCha20KeyProto
            if (AeadPrimitive.cipherHolder.get() != null) {
                AeadPrimitive((chaChaKey.keyBytes.bytes as ByteData).toByteArray(), chaChaKey.outputPrefix.toByteArray())
            } else LegacyAeadPrimitive(
                (chaChaKey.keyBytes.bytes as ByteData).toByteArray(), 1, chaChaKey.outputPrefix.toByteArray()
            )
            }
            else -> {
                val wrapperKey  = key as KeyCreateRequest
                val wrapperKey1 = wrapperKey.serialization
                // Validation runs before any field is copied, so a rejected serialization throws
                // before any primitive exists.
                KeyCreateRequest.validate(wrapperKey1)

                val keyTemplateProto1 = KeyDataProto.newBuilder()
                keyTemplateProto1.setTypeUrl(wrapperKey1.typeUrl)
                keyTemplateProto1.setValue(wrapperKey1.value)
                keyTemplateProto1.setKeyMaterialType(wrapperKey1.keyMaterialType)

                val keysetHandle = CaptureSupport.createPrimitive(keyTemplateProto1.build() as KeyDataProto, RawPrimitive::class.java) as RawPrimitive
                val outputPrefixType = wrapperKey1.outputPrefixType
                // The prefix is picked by the ordinal of the prefix type. Ordinal 1 uses
                // tinkPrefix, 2 and 4 use legacyPrefix with the key's id requirement, and 3 uses
                // EMPTY_PREFIX. Ordinal 0 or any other value throws, and the message reports the
                // enum's number, not its ordinal.
                val primitiveSet: ByteArray = when (outputPrefixType.ordinal) {

                    1 -> KeyFormatFactory.tinkPrefix(wrapperKey.serialization.idRequirement).toByteArray()
                    2 -> KeyFormatFactory.legacyPrefix(wrapperKey.serialization.idRequirement).toByteArray()
                    3 -> KeyFormatFactory.EMPTY_PREFIX.toByteArray()
                    4 -> KeyFormatFactory.legacyPrefix(wrapperKey.serialization.idRequirement).toByteArray()
                    else -> throw GeneralSecurityException(
                        "unknown output prefix type " + outputPrefixType.number()
                    )
                }
                PrimitiveKeyWrapper(keysetHandle, outputPrefixType, primitiveSet)

            }
    }}

    /**
     * Kind 1 reads an AES-SIV key and any other kind a ChaCha20-Poly1305 key. Each branch checks
     * the type URL, parses the proto, accepts only version 0 and rebuilds the key from its bytes,
     * variant and id requirement.
     */
    override fun parseKey(serialization: SerializedKey): CameraLog?
    {
        return when (kind) {

        1 ->{
        val access = SecretAccess.TOKEN
        if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.AesSivKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters")
        }
        try {
            val protoKey = AesSivKeyProto.parseFrom(serialization.value, ProtoRegistry.instance())

            if (protoKey.version() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }

            val paramsBuilder = AesSivParams.builder()
            // Key size comes from the length of the stored bytes, so a 64-byte value yields
            // 64-byte parameters.
            paramsBuilder.setKeySizeBytes(protoKey.keyValue().size())
            paramsBuilder.variant = AesSivVariantConverter.toVariant(serialization.outputPrefixType)
            val parameters = paramsBuilder.build()

            val keyBuilder = KeyBuilder(10, false)
            keyBuilder.keyBytes = null
            keyBuilder.idRequirement = null
            keyBuilder.parameters = parameters
            // The bytes are wrapped with the same SecretAccess.TOKEN that createKeyTemplate uses
            // to unwrap them.
            keyBuilder.keyBytes = DispatchWrapper.fromKeyBytes(protoKey.keyValue().toByteArray(), access)
            keyBuilder.idRequirement = serialization.idRequirement
            keyBuilder.build()

        } catch (e: ProtoParseException) {
            throw GeneralSecurityException("Parsing AesSivKey failed")
        }

    }
    else -> {
            val access = SecretAccess.TOKEN
            if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
                throw IllegalArgumentException(
                    "Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey")
            }
            try {
                val protoKey = ChaCha20Poly1305KeyProto.parseFrom(serialization.value, ProtoRegistry.instance())
                // Any nonzero version, such as 1, is rejected even when the bytes parse.
                if (protoKey.version() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }
                ChaCha20KeyProto.create(
                    KeyParamsConverter.toVariant(serialization.outputPrefixType),
                    DispatchWrapper.fromKeyBytes(protoKey.keyValue().toByteArray(), access),
                    serialization.idRequirement
                )
            } catch (e: ProtoParseException) {
                throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
            }

    }
        }
    }
    /**
     * Answers a preview surface request with a Surface over a new SurfaceTexture sized to the
     * requested resolution. The surface and texture go to a SurfaceResultListener, which runs on
     * Coroutines.defaultExecutor().
     */
    override fun onSurfaceRequested(request: PreviewSurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(
            request.resolution.width,
            request.resolution.height
        )
        // Leaves the texture attached to no GL context, so whoever consumes the surface can attach
        // it to its own context.
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        request.provideSurface(
            surface,
            Coroutines.defaultExecutor(),
            SurfaceResultListener(0, surface, surfaceTexture)
        )
    }


}
