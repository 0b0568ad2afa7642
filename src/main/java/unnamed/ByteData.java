/*
 * Keeps its own copy of the given bytes, compares and hashes them by content, and hands out a
 * fresh copy from copyBytes and toByteArray.
 */
package unnamed;

import java.util.Arrays;

import org.bouncycastle.util.encoders.Hex;

public final class ByteData {

  public final byte[] data;

  /**
   * Copies the first length bytes; a length above data.length makes arraycopy throw, and a
   * negative one fails at array creation.
   */
  public ByteData(byte[] data, int length) {
    this.data = new byte[length];
    System.arraycopy(data, 0, this.data, 0, length);
  }

  public static ByteData of(byte[] data) {
    if (data == null) {
      throw new NullPointerException("data must be non-null");
    }
    int length = data.length;
    int copyLength = length > data.length ? data.length : length;
    return new ByteData(data, copyLength);
  }

  public byte[] copyBytes() {
    byte[] bytes = new byte[data.length];
    System.arraycopy(data, 0, bytes, 0, data.length);
    return bytes;
  }

  /**
   * Returns a fresh array on every call, as copyBytes does.
   */
  public byte[] toByteArray() {
    return copyBytes();
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ByteData)) {
      return false;
    }

    ByteData that = (ByteData) o;
    return Arrays.equals(that.data, this.data);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(data);
  }

  @Override
  public String toString() {
    // Bytes 0x0a and 0xff print as Bytes(0aff).
    return "Bytes(" + Hex.toHexString(data) + ')';
  }


}
