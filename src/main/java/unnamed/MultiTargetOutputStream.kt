/*
 * Adapts one OutputStream to five kinds of sink chosen by an integer mode: an okio Buffer (0), a
 * Bouncy Castle Digest (1), a java.util.zip Checksum (2), a java.security Signature (3) and a
 * FileOutputStream (4 and any other value). Every write casts the untyped target to the type its
 * mode implies, so mode and target must agree. The Buffer and file constructors set both together,
 * while the mode-only constructor leaves target null. SignatureException is rethrown as
 * IOException, so callers deal only with the stream's checked exception.
 */
package unnamed

import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.security.Signature
import java.security.SignatureException
import java.util.zip.Checksum as ByteChecksum
import okio.Buffer as Buffer2
import org.bouncycastle.crypto.Digest as ByteDigest

class MultiTargetOutputStream : OutputStream {
    constructor(
        target: Buffer2
    ) {
        mode = 0
        this.target = target
    }

    /**
     * Fixed at construction and read by every override to pick its branch.
     */
    val mode: Int
    /**
     * Untyped so one field can hold any of the five sinks; while it is null, every write fails at
     * the cast.
     */
    var target: Any? = null

    constructor(mode: Int) {
        this.mode = mode
    }

    constructor(target: FileOutputStream) {
        mode = 4
        this.target = target
    }

    @Throws(IOException::class)
    override fun close() {
        when (mode) {
            // Buffer and file targets are left open here, so whoever created them must close them.
            0, 4 -> return
            else -> super.close()
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        when (mode) {
            // An okio Buffer is in memory, so there is nothing to flush.
            0 -> return
            4 -> (target as FileOutputStream).flush()
            else -> super.flush()
        }
    }

    override fun toString(): String {
        return when (mode) {
            0 -> "${target.toString()}.outputStream()"
            else -> super.toString()
        }
    }

    @Throws(IOException::class)
    override fun write(b: Int) {
        when (mode) {
            0 -> (target as Buffer2).writeByte(b)
            1 -> (target as ByteDigest).update(b.toByte())
            // Checksum.update(int) uses only the low eight bits of b, which matches OutputStream's
            // single-byte contract.
            2 -> (target as ByteChecksum).update(b)
            3 -> try {
                (target as Signature).update(b.toByte())
            } catch (e: SignatureException) {
                // Only the message is carried over; the SignatureException is not attached as the
                // cause.
                throw IOException(e.message)
            }

            else -> (target as FileOutputStream).write(b)
        }
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray) {
        // Only modes 3 and 4 take the whole array directly. The others go through
        // OutputStream.write(b), which forwards to write(b, 0, b.size) below.
        when (mode) {
            3 -> try {
                (target as Signature).update(b)
            } catch (e: SignatureException) {
                throw IOException(e.message)
            }

            4 -> (target as FileOutputStream).write(b)
            else -> super.write(b)
        }
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray, off: Int, len: Int) {
        when (mode) {
            0 -> (target as Buffer2).write(b, off, len)
            1 -> (target as ByteDigest).update(b, off, len)
            2 -> (target as ByteChecksum).update(b, off, len)
            3 -> try {
                (target as Signature).update(b, off, len)
            } catch (e: SignatureException) {
                throw IOException(e.message)
            }

            else -> (target as FileOutputStream).write(b, off, len)
        }
    }
}
