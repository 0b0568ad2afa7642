/*
 * One object that serves many unrelated interfaces, each reading the untyped state field as a
 * different type. Geocoding callbacks read an AddressCallback, the use-case queries read a
 * LinkedHashMap of AttachEntry, and X25519 agreement reads a private key. Padding reads a
 * SecureRandom, the 512-bit KGCM multiplier reads 256 precomputed tables, the ViewModel factory
 * reads a map of providers, and the accessibility action reads a SwipeDismissBehavior. So each
 * instance can serve only the role its state matches, and any other method fails its cast. Order
 * matters: initKey before calculateAgreement, init before multiplyH, and initRandom before
 * addPadding.
 */
package unnamed

import android.view.View
import androidx.camera.core.impl.SessionConfig as SessionSetup
import androidx.camera.core.impl.SessionConfig.ValidatingBuilder as SessionSetupBuilder
import androidx.camera.core.impl.StreamSpec as StreamSettings
import androidx.camera.core.impl.UseCaseConfig
import androidx.core.view.accessibility.AccessibilityViewCommand as ViewCommand
import androidx.lifecycle.ViewModel as ScreenModel
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras as CreationData
import com.google.android.material.behavior.SwipeDismissBehavior
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.Geocoding
import javax.inject.Provider
import okhttp3.Response
import org.bouncycastle.crypto.CipherParameters as KeyParameters
import org.bouncycastle.crypto.InvalidCipherTextException as InvalidPaddingException
import org.bouncycastle.crypto.modes.kgcm.KGCMMultiplier as BlockMultiplier
import org.bouncycastle.crypto.modes.kgcm.KGCMUtil_512 as LongVectors
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters as PrivateKeyParams
import org.bouncycastle.crypto.params.X25519PublicKeyParameters as PublicKeyParams
import retrofit2.Call as HttpCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as HttpResult
import java.security.SecureRandom
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Random
import unnamed.CameraTagLogger as CameraLog
import java.lang.reflect.Array as ReflectArray

class SharedHandler(@JvmField var state: Any?) : ViewCommand, BlockMultiplier, KeyAgreementEngine,
    ApiCallback<BaseResponse>, ViewModelProviderFactory, PaddingScheme, HandlerRole {

    /**
     * Leaves state null. With that state, init builds new tables and addPadding writes zero bytes.
     */
    constructor() : this(null)

    /**
     * The throwable is ignored, and the callback always receives the fixed text "onFailure".
     */
    override fun onFailure(call: HttpCall<BaseResponse>, e: Throwable?) {
        (state as AddressCallback).onError("onFailure")
    }

    @Suppress("UNCHECKED_CAST")
    fun buildAttachedSession(): SessionSetupBuilder {
        val builder = SessionSetupBuilder()
        val names = ArrayList<String>()
        for ((key, value) in state as LinkedHashMap<String, AttachEntry>) {
            if (value.attached) {
                builder.add(value.sessionSetup)
                names.add(key)
            }
        }
        names.toString()
        CameraLog.debug("UseCaseAttachState")
        return builder
    }

    @Suppress("UNCHECKED_CAST")
    fun attachedSessions(): Collection<SessionSetup> {
        val list = ArrayList<SessionSetup>()
        for ((_, value) in state as LinkedHashMap<String, AttachEntry>) {
            if (value.attached) {
                list.add(value.sessionSetup)
            }
        }
        // Wraps a new list, so later changes to the map do not show up in the returned collection.
        return Collections.unmodifiableCollection(list)
    }

    override fun initKey(parameters: KeyParameters?) {
        // Replaces whatever state held. A key of another type fails the cast.
        state = parameters as PrivateKeyParams?
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ScreenModel> create(modelClass: Class<T>): T {
        // Looks up the provider by exact class. The provider's result is returned cast to T.
        val provider = (state as Map<Class<*>, Provider<*>>).get(modelClass) as InstanceProvider?
        val model: ScreenModel? = if (provider != null) {
            provider.get() as ScreenModel?
        } else {
            null
        }
        return model as T
    }

    override fun perform(view: View, arguments: ViewCommand.CommandArguments?): Boolean {
        val behavior = state as SwipeDismissBehavior<*>
        // When the behavior refuses to dismiss the view, nothing changes and false is returned.
        val canDismiss = behavior.canSwipeDismissView(view)
        var rtl = 0
        if (canDismiss) {
            val animators = ViewSupport.propertyAnimators
            // 1 is View.LAYOUT_DIRECTION_RTL.
            if (view.layoutDirection == 1) {
                rtl = 1
            }
            val direction = behavior.swipeDirection
            // Direction 0 in RTL or direction 1 in LTR moves the view left by its width, and any
            // other case moves it right. For example, width 300, LTR, direction 0 gives +300.
            view.offsetLeftAndRight(
                if (direction == 0 && rtl != 0 || direction == 1 && rtl == 0) -view.width else view.width
            )
            // The view is made fully transparent before the listener, if any, hears of the
            // dismissal.
            view.alpha = 0.0f
            val listener = behavior.listener
            if (listener != null) {
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun attachedUseCaseConfigs(): Collection<UseCaseConfig<*>> {
        val list = ArrayList<UseCaseConfig<*>>()
        for ((_, value) in state as LinkedHashMap<String, AttachEntry>) {
            if (value.attached) {
                list.add(value.useCaseSetup)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    @Throws(InvalidPaddingException::class)
    override fun padCount(block: ByteArray): Int {
        // The last byte, read unsigned, is the pad length. For example, a 16-byte block ending in
        // 0x05 gives 5, while a value above 16 throws.
        val count = block[block.size - 1].toInt() and 0xff
        if (count > block.size) {
            throw InvalidPaddingException("pad block corrupted")
        }
        return count
    }

    @Suppress("UNCHECKED_CAST")
    fun isAttached(name: String): Boolean {
        val map = state as LinkedHashMap<String, AttachEntry>
        if (!map.containsKey(name)) {
            return false
        }
        return map[name]!!.attached
    }

    // X25519: Montgomery ladder of the stored private scalar over the peer's u-coordinate
    override fun calculateAgreement(publicKey: KeyParameters, out: ByteArray) {
        val privateKey = state as PrivateKeyParams
        val publicParams = publicKey as PublicKeyParams
        val u = ByteArray(32)
        val publicBytes = publicParams.encoded
        // Only the first 32 bytes of the encoded public key are used as u.
        System.arraycopy(publicBytes, 0, u, 0, 32)
        val scalar = IntArray(8)
        // Packs the private key little-endian into eight 32-bit words. For example, bytes 01 02 03
        // 04 give 0x04030201.
        for (word in 0 until 8) {
            val offset = word * 4
            val key = privateKey.encoded
            val low = (key[offset].toInt() and 0xff) or ((key[offset + 1].toInt() and 0xff) shl 8)
            scalar[word] = ((key[offset + 2].toInt() and 0xff) shl 16) or low or (key[offset + 3].toInt() shl 24)
        }
        // clamp the scalar
        scalar[0] = scalar[0] and 7.inv()
        // Together with the line above, this clears the low three bits, clears bit 255 and sets
        // bit 254.
        scalar[7] = scalar[7] and 0x7fffffff
        scalar[7] = scalar[7] or 0x40000000
        val x1 = IntArray(10)
        // Decodes u into a 10-limb field element, using the first and second 16 bytes.
        Utilities.decodeHalf(0, 0, u, x1)
        Utilities.decodeHalf(16, 5, u, x1)
        // Masking the top limb drops bit 255 of u.
        x1[9] = x1[9] and 0xffffff
        val x2 = IntArray(10)
        Utilities.copyElement(0, 0, x1, x2)
        val z2 = IntArray(10)
        z2[0] = 1
        val x3 = IntArray(10)
        x3[0] = 1
        val z3 = IntArray(10)
        val t1 = IntArray(10)
        val t2 = IntArray(10)
        var bit = 254
        // Bit 254 is always 1 after clamping, so the ladder starts with the points already
        // swapped, and the loop reads bits from 253 downward.
        var swap = 1
        while (true) {
            Utilities.addAndSubtract(x3, z3, t1, x3)
            Utilities.addAndSubtract(x2, z2, z3, x2)
            Utilities.multiply(t1, x2, t1)
            Utilities.multiply(x3, z3, x3)
            Utilities.square(z3, z3)
            Utilities.square(x2, x2)
            Utilities.subtract(z3, x2, t2)
            Utilities.multiplyByA24(t2, z2)
            Utilities.add(z2, x2, z2)
            Utilities.multiply(z2, t2, z2)
            Utilities.multiply(x2, z3, x2)
            Utilities.addAndSubtract(t1, x3, x3, z3)
            Utilities.square(x3, x3)
            Utilities.square(z3, z3)
            Utilities.multiply(z3, x1, z3)
            bit--
            val keyBit = (scalar[bit ushr 5] ushr (bit and 0x1f)) and 1
            // Swaps only when the new bit differs from the previous one, using a conditional swap
            // that has no branch on the key bit.
            val doSwap = swap xor keyBit
            Utilities.conditionalSwap(doSwap, x2, x3)
            Utilities.conditionalSwap(doSwap, z2, z3)
            // The loop stops before the three clamped zero bits, which the doublings below handle.
            if (bit < 3) {
                // clear the cofactor by doubling three times
                for (step in 0 until 3) {
                    val sum = IntArray(10)
                    val difference = IntArray(10)
                    Utilities.addAndSubtract(x2, z2, sum, difference)
                    Utilities.square(sum, sum)
                    Utilities.square(difference, difference)
                    Utilities.multiply(sum, difference, x2)
                    Utilities.subtract(sum, difference, sum)
                    Utilities.multiplyByA24(sum, z2)
                    Utilities.add(z2, difference, z2)
                    Utilities.multiply(z2, sum, z2)
                }
                // Inverting z and multiplying gives the affine u = x/z, and normalizing reduces it
                // to its canonical value before encoding.
                Utilities.invert(z2, z2)
                Utilities.multiply(x2, z2, x2)
                Utilities.normalize(x2)
                Utilities.encodeHalf(0, 0, out, x2)
                Utilities.encodeHalf(5, 16, out, x2)
                // ORing the bytes together is zero only when all 32 output bytes are zero, and
                // that result is rejected.
                var accumulated = 0
                for (index in 0 until 32) {
                    accumulated = accumulated or out[index].toInt()
                }
                if (accumulated == 0) {
                    throw IllegalStateException("X25519 agreement failed")
                }
                return
            }
            swap = keyBit
        }
    }

    override fun initRandom(random: SecureRandom?) {
        state = random
    }

    @Suppress("UNCHECKED_CAST")
    fun updateUseCase(
        name: String,
        sessionSetup: SessionSetup?,
        useCaseSetup: UseCaseConfig<*>?,
        streamSettings: StreamSettings?,
        surfaces: List<*>?
    ) {
        val map = state as LinkedHashMap<String, AttachEntry>
        if (!map.containsKey(name)) {
            return
        }
        val updated = AttachEntry(sessionSetup, useCaseSetup, streamSettings, surfaces)
        val previous = map[name]!!
        updated.attached = previous.attached
        updated.active = previous.active
        map[name] = updated
    }

    // multiplies x by H using the precomputed 8-bit tables, reduction by 0x125
    @Suppress("UNCHECKED_CAST")
    override fun multiplyH(x: LongArray) {
        val z = LongArray(8)
        // Starts from the table entry for x's top byte, so init must have filled the tables first.
        LongVectors.copy((state as Array<LongArray>)[(x[7] ushr 56).toInt() and 0xff], z)
        // For each remaining byte, from high to low, z is shifted up 8 bits and its overflow byte
        // is folded back as x^0 + x^2 + x^5 + x^8. Then the table entry for that byte is added.
        for (i in 62 downTo 0) {
            val z0 = z[0]
            val z1 = z[1]
            val z2 = z[2]
            val z3 = z[3]
            val z4 = z[4]
            val z5 = z[5]
            val z6 = z[6]
            val z7 = z[7]
            val carry = z7 ushr 56
            z[0] = (z0 shl 8) xor carry xor (carry shl 2) xor (carry shl 5) xor (carry shl 8)
            z[1] = (z1 shl 8) or (z0 ushr 56)
            z[2] = (z2 shl 8) or (z1 ushr 56)
            z[3] = (z3 shl 8) or (z2 ushr 56)
            z[4] = (z4 shl 8) or (z3 ushr 56)
            z[5] = (z5 shl 8) or (z4 ushr 56)
            z[6] = (z6 shl 8) or (z5 ushr 56)
            z[7] = (z7 shl 8) or (z6 ushr 56)
            LongVectors.add(
                (state as Array<LongArray>)[(x[i ushr 3] ushr ((i and 7) shl 3)).toInt() and 0xff],
                z,
                z
            )
        }
        LongVectors.copy(z, x)
    }

    override fun onResponse(call: HttpCall<BaseResponse>, result: HttpResult<BaseResponse>) {
        // The status code is taken from the underlying HTTP response, not from the parsed body.
        val raw: Response = result.raw()
        val callback = state as AddressCallback
        // A non-200 code reports "Response code fail", and an empty array reports "Address null or
        // empty". Otherwise the first entry's label is the address found.
        if (raw.code == 200) {
            val mapper = JsonProvider.mapper
            val body = result.body()
            val data = if (body != null) body.data else null
            // data is re-serialized and parsed as a Geocoding array; a null parse result
            // throws.
            val addresses = mapper.fromJson(Array<Geocoding>::class.java, mapper.toJson(data))!!
            if (addresses.size != 0) {
                val first = addresses[0]
                return callback.onAddress(first.label)
            }
            callback.onError("Address null or empty")
        } else {
            callback.onError("Response code fail")
        }
    }

    /**
     * An X25519 shared secret is 32 bytes.
     */
    override fun getAgreementSize(): Int {
        return 32
    }

    // builds the 256-entry table of multiples of H, skipped when H is unchanged
    @Suppress("UNCHECKED_CAST")
    override fun init(h: LongArray) {
        // A null state gets a new 256 by 8 array of longs. Otherwise, entry 1 is compared with h
        // in a single OR of XORs, and equal values return early.
        val tables = state as Array<LongArray>?
        if (tables == null) {
            val dimensions = IntArray(2)
            dimensions[1] = 8
            dimensions[0] = 256
            state = ReflectArray.newInstance(Long::class.javaPrimitiveType, *dimensions) as Array<LongArray>
        } else {
            val current = tables[1]
            if (((h[0] xor current[0]) or (h[1] xor current[1]) or (h[2] xor current[2]) or (h[3] xor current[3]) or
                        (h[4] xor current[4]) or (h[5] xor current[5]) or (h[6] xor current[6]) or (h[7] xor current[7])) == 0L
            ) {
                return
            }
        }
        // Entry 1 is H, and entry 0 stays all zeros.
        LongVectors.copy(h, (state as Array<LongArray>)[1])
        // Each even entry is entry i/2 multiplied by x, and the odd entry after it adds H. For
        // example, entry 2 is H·x and entry 3 is H·x + H.
        for (i in 2 until 256 step 2) {
            val table = state as Array<LongArray>
            val source = table[i shr 1]
            val target = table[i]
            val s0 = source[0]
            val s1 = source[1]
            val s2 = source[2]
            val s3 = source[3]
            val s4 = source[4]
            val s5 = source[5]
            val s6 = source[6]
            val s7 = source[7]
            // The arithmetic shift spreads the top bit across the word, so the reduction 0x125 is
            // XORed in only when that bit was set.
            target[0] = (s0 shl 1) xor ((s7 shr 63) and 0x125L)
            target[1] = (s1 shl 1) or (s0 ushr 63)
            target[2] = (s2 shl 1) or (s1 ushr 63)
            target[3] = (s3 shl 1) or (s2 ushr 63)
            target[4] = (s4 shl 1) or (s3 ushr 63)
            target[5] = (s5 shl 1) or (s4 ushr 63)
            target[6] = (s6 shl 1) or (s5 ushr 63)
            target[7] = (s7 shl 1) or (s6 ushr 63)
            LongVectors.add(target, table[1], table[i + 1])
        }
    }

    // random padding bytes, the last byte holds the pad length
    override fun addPadding(offset: Int, block: ByteArray): Int {
        // Fills from offset up to the second-to-last byte and puts the count in the last byte. For
        // example, with a 16-byte block and offset 11, bytes 11 to 14 are filled and byte 15
        // becomes 5, which is returned.
        var i = offset
        val code = (block.size - i).toByte()
        while (i < block.size - 1) {
            val random: Random? = state as SecureRandom?
            if (random == null) {
                // With no random source set, the padding bytes are zeros.
                block[i] = 0
            } else {
                block[i] = random.nextInt().toByte()
            }
            i++
        }
        block[i] = code
        return code.toInt()
    }

    /**
     * The creation extras are ignored, and lookup goes by class alone.
     */
    override fun <T : ScreenModel> create(modelClass: Class<T>, extras: CreationData): T {
        return create(modelClass)
    }
}
