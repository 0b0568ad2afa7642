/*
 * Contract for generators that are first set up by init with derivation parameters and then fill
 * length bytes of out starting at offset.
 */
package unnamed;

import org.bouncycastle.crypto.DerivationParameters;

public interface RandomBytesSource {
    void init(DerivationParameters params);

    int generateBytes(byte[] out, int offset, int length);
}
