/*
 * Implements several unrelated callbacks in one class, and each one casts the shared target field
 * to the type it needs. The roles are an X448 raw key agreement, a Retrofit callback that reports
 * a trip address, a status setter and refresh listener for a TripAddressChangeViewModel, an
 * accessibility command that advances a pager, and a task continuation that resolves a recaptcha
 * token. Which methods work depends on what target holds, so each instance suits one role, and
 * calling another role's method fails at the cast. For key agreement, init must run before
 * calculateAgreement.
 */
package unnamed

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand as ViewAction
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.aldania.client.connection.BaseResponse
import okhttp3.Response
import org.bouncycastle.crypto.CipherParameters as AsymmetricKey
import org.bouncycastle.crypto.RawAgreement as RawKeyAgreement
import org.bouncycastle.crypto.params.X448PrivateKeyParameters as KeyAgreementState
import org.bouncycastle.crypto.params.X448PublicKeyParameters as PublicKeyHolder
import org.bouncycastle.math.ec.rfc7748.X448Field
import retrofit2.Call
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse

class ChallengeCallbackHandler : RawKeyAgreement, StatusTextSetter, ApiCallback<BaseResponse>, ViewAction, SwipeRefreshLayout.OnRefreshListener, Continuation<Any?, Any?> {
    /**
     * Holds the one object the active role works on; init replaces it with the private key,
     * whatever a constructor stored.
     */
    var target: Any? = null

    constructor() {
        val buckets = arrayOfNulls<Bucket>(4)
        target = buckets
        for (i in buckets.indices) {
            buckets[i] = Bucket(7)
        }
    }

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * The marker is not stored and target stays null, so such an instance is only usable once init
     * sets a key.
     */
    constructor(marker: Int)

    override fun onFailure(call: Call<BaseResponse>, th: Throwable) {
        (target as TripAddressChangeCallback).onError("onFailure")
    }

    /**
     * Stores the text before calling refresh so the refresh sees the new value.
     */
    override fun setStatusText(statusText: String) {
        val viewModel = target as TripAddressChangeViewModel
        viewModel.statusText = statusText
        viewModel.refresh()
    }

    override fun init(key: AsymmetricKey) {
        target = key as KeyAgreementState
    }

    /**
     * Takes the next index from the view passed in but moves the pager held by the PaymentActivity
     * target, with animation, only while user input is enabled; it returns true even when nothing
     * moved.
     */
    override fun perform(view: View, arguments: ViewAction.CommandArguments?): Boolean {
        val currentItem = (view as ViewPager2).currentItem + 1
        val viewPager = (target as PaymentActivity).viewPager as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(currentItem, true)
        }
        return true
    }

    override fun onRefresh() {
        (target as TripAddressChangeViewModel).refresh()
    }

    override fun calculateAgreement(key: AsymmetricKey, secret: ByteArray, off: Int) {
        val keyAgreementState = target as KeyAgreementState
        val publicKeyHolder = key as PublicKeyHolder

        // Only the first 56 bytes of the peer's encoding are used as the input coordinate.
        val publicKeyBytes56 = ByteArray(56)
        System.arraycopy(publicKeyHolder.encoded, 0, publicKeyBytes56, 0, 56)

        // Little-endian private scalar, clamped
        val privateKeyInts = IntArray(14)
        // Packs the 56 private key bytes into fourteen 32-bit words, e.g. bytes 01 02 03 04 become
        // 0x04030201; the fourth byte needs no mask because shl 24 drops its sign-extended upper
        // bits.
        for (i in 0 until 14) {
            val t = i * 4
            val privateKey = keyAgreementState.encoded
            val low = (privateKey[t].toInt() and 0xff) or ((privateKey[t + 1].toInt() and 0xff) shl 8)
            privateKeyInts[i] = ((privateKey[t + 2].toInt() and 0xff) shl 16) or low or (privateKey[t + 3].toInt() shl 24)
        }
        // Clamping clears the two lowest scalar bits and sets bit 447, the top bit of word 13, so
        // the ladder always starts from a set top bit.
        privateKeyInts[0] = privateKeyInts[0] and 3.inv()
        privateKeyInts[13] = privateKeyInts[13] or Int.MIN_VALUE

        val x1 = IntArray(16)
        X448Field.decode(publicKeyBytes56, x1)
        val x2 = IntArray(16)
        X448Field.copy(x1, 0, x2, 0)
        val z2 = IntArray(16)
        z2[0] = 1
        val x3 = IntArray(16)
        x3[0] = 1
        val z3 = IntArray(16)
        val t1 = IntArray(16)
        val t2 = IntArray(16)
        // Montgomery ladder over two projective points (x2,z2) and (x3,z3); swap starts at 1 to
        // match the forced top bit, and each pass does one combined ladder step, then reads the
        // next scalar bit from 446 downward.
        var bit = 447
        var swap = 1
        while (true) {
            X448Field.add(x3, z3, t1)
            X448Field.sub(x3, z3, x3)
            X448Field.add(x2, z2, z3)
            X448Field.sub(x2, z2, x2)
            X448Field.mul(t1, x2, t1)
            X448Field.mul(x3, z3, x3)
            X448Field.sqr(z3, z3)
            X448Field.sqr(x2, x2)
            X448Field.sub(z3, x2, t2)
            X448Field.mul(t2, 39082, z2)
            X448Field.add(z2, x2, z2)
            X448Field.mul(z2, t2, z2)
            X448Field.mul(x2, z3, x2)
            X448Field.sub(t1, x3, z3)
            X448Field.add(t1, x3, x3)
            X448Field.sqr(x3, x3)
            X448Field.sqr(z3, z3)
            X448Field.mul(z3, x1, z3)
            bit--
            val b = (privateKeyInts[bit ushr 5] ushr (bit and 31)) and 1
            // Swaps on the change between consecutive bits, and uses cswap rather than a branch so
            // the work done does not depend on key bits.
            val swap2 = swap xor b
            X448Field.cswap(swap2, x2, x3)
            X448Field.cswap(swap2, z2, z3)
            // After bit 1 the loop ends; the two cleared low bits become two plain doublings, then
            // inverting z2 turns x2 into the affine result.
            if (bit < 2) {
                for (i in 0 until 2) {
                    val sum = IntArray(16)
                    val product = IntArray(16)
                    X448Field.add(x2, z2, sum)
                    X448Field.sub(x2, z2, product)
                    X448Field.sqr(sum, sum)
                    X448Field.sqr(product, product)
                    X448Field.mul(sum, product, x2)
                    X448Field.sub(sum, product, sum)
                    X448Field.mul(sum, 39082, z2)
                    X448Field.add(z2, product, z2)
                    X448Field.mul(z2, sum, z2)
                }
                X448Field.inv(z2, z2)
                X448Field.mul(x2, z2, x2)
                X448Field.normalize(x2)
                X448Field.encode(x2, secret, off)
                // ORs every output byte; a zero total means the shared secret is all zeros, and
                // the agreement is rejected.
                var allZeros = 0
                for (i in 0 until 56) {
                    allZeros = allZeros or secret[off + i].toInt()
                }
                if (allZeros == 0) {
                    throw IllegalStateException("X448 agreement failed")
                }
                return
            }
            swap = b
        }
    }

    override fun onResponse(call: Call<BaseResponse>, response: ApiResponse<BaseResponse>) {
        val raw: Response = response.raw()
        val listener = target as TripAddressChangeCallback

        // Any non-200 code reports an error. A 200 whose data is not a String also reports an
        // error.
        if (raw.code == 200) {
            val body = response.body() as BaseResponse?
            if (body?.data is String) {
                val tripAddress = body?.data as String?
                if (tripAddress != null && tripAddress.length != 0) {
                    listener.onSuccess(tripAddress)
                } else {
                    listener.onError("Address null or empty")
                }
            } else {
                listener.onError("Address null or empty")
            }
        } else {
            listener.onError("Response code fail")
        }
    }

    /**
     * Matches the 56 bytes calculateAgreement writes, so secret needs 56 bytes free from off.
     */
    override fun getAgreementSize(): Int {
        return 56
    }

    override fun then(task: Task<Any?>): Any? {
        val resolver = target as RecaptchaTokenResolver
        // A failed task resolves with a fixed string instead of a token; checkNotNull throws if
        // the failure carries no exception.
        if (!task.isSuccessful) {
            Preconditions.checkNotNull(task.exception).message
            return resolver.resolve("NO_RECAPTCHA")
        }
        return resolver.resolve(task.result as String?)
    }
}
