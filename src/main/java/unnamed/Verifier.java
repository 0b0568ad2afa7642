/*
 * Contract pairing a Digest with a check over byte data.
 */
package unnamed;

import org.bouncycastle.crypto.Digest;

public interface Verifier {
    Digest getDigest();

    boolean verify(byte[] data);
}
