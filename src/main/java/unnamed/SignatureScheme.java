/*
 * Signature contract: init for signing or verifying with parameters, sign a message into
 * BigIntegers, and verify an r, s pair.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;

public interface SignatureScheme {
    void init(boolean forSigning, CipherParameters cipherParams);

    BigInteger getOrder();

    BigInteger[] computeSignature(byte[] message);

    boolean verifySignature(BigInteger r, BigInteger s, byte[] message);
}
