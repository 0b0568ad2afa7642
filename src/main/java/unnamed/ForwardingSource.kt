package unnamed

import java.io.IOException
import okio.Buffer
import okio.Source
import okio.Timeout

/**
 * A [Source] which forwards calls to another. Useful for subclasses that wish to decorate a
 * source.
 */
abstract class ForwardingSource(delegate: Source) : Source {
  /**
   * Java callers use delegate() rather than getDelegate().
   */
  @get:JvmName("delegate")
  val delegate: Source = delegate

  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long = delegate.read(sink, byteCount)

  override fun timeout(): Timeout = delegate.timeout()

  @Throws(IOException::class)
  override fun close() {
    delegate.close()
  }

  /**
   * A subclass named Foo prints as "Foo(" plus the delegate's toString plus ")".
   */
  override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
