package unnamed

import android.text.Editable
import androidx.databinding.adapters.TextViewBindingAdapter
import org.bouncycastle.crypto.Digest
import org.bouncycastle.pqc.crypto.xmss.XMSSUtil

/**
 * The constructor picks the role: a view's after-text-changed listener that calls back its binding
 * with the id it was built with, or the keyed hash functions of a one-time signature over a digest
 * (ContinuationWrapper), with keys of keyLength bytes.
 */
class SearchTextWatcher : TextViewBindingAdapter.AfterTextChanged {
    private val target: AfterTextChangedListener?
    private val id: Int
    private val digest: Digest?

    /** The size of keys, inputs and outputs of the hash role, in bytes. */
    val keyLength: Int

    constructor(target: AfterTextChangedListener, id: Int) {
        this.target = target
        this.id = id
        digest = null
        keyLength = 0
    }

    constructor(digest: Digest, keyLength: Int) {
        target = null
        id = 0
        this.digest = digest
        this.keyLength = keyLength
    }

    override fun afterTextChanged(s: Editable) {
        target!!.onTextChanged(id, s)
    }

    /**
     * Hashes the type as keyLength big-endian bytes, then key, then input, and returns the first
     * keyLength bytes of the digest.
     */
    fun keyedHash(key: ByteArray, type: Int, input: ByteArray): ByteArray {
        val hash = digest!!
        val prefix = XMSSUtil.toBytesBigEndian(type.toLong(), keyLength)
        val out = ByteArray(hash.digestSize)
        synchronized(hash) {
            hash.update(prefix, 0, prefix.size)
            hash.update(key, 0, key.size)
            hash.update(input, 0, input.size)
            hash.doFinal(out, 0)
        }
        return if (out.size == keyLength) out else out.copyOf(keyLength)
    }

    /** The pseudorandom function: a keyed hash of type 3 over a 32-byte address. */
    fun prf(key: ByteArray, address: ByteArray): ByteArray {
        if (key.size != keyLength) {
            throw IllegalArgumentException("wrong key length")
        }
        if (address.size != 32) {
            throw IllegalArgumentException("wrong address length")
        }
        return keyedHash(key, 3, address)
    }
}
