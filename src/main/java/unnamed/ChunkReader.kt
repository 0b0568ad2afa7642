package unnamed

import java.io.IOException
import java.io.InputStream

/** Reads the next length bytes of a stream. */
interface ChunkReader {
    @Throws(IOException::class)
    fun read(mv: InputStream, amt: Int)
}
