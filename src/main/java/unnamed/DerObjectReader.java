package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ParsingException;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERExternal;
import org.bouncycastle.asn1.InMemoryRepresentable;

public final class DerObjectReader implements InMemoryRepresentable, ASN1Encodable {
    public final ByteSource source;

    public DerObjectReader(ByteSource source) {
        this.source = source;
    }

    /**
     * Unchecked variant: I/O failures and argument failures both become ASN1ParsingException, so
     * callers need no throws clause.
     */
    @Override
    public final ASN1Primitive toASN1Primitive() {
        try {
            return getLoadedObject();
        } catch (IOException e) {
            throw new ASN1ParsingException("unable to get DER object", e);
        } catch (IllegalArgumentException e2) {
            throw new ASN1ParsingException("unable to get DER object", e2);
        }
    }

    /**
     * Wraps all remaining input from source in one DERExternal; argument errors during that are
     * rethrown as DecodeException.
     */
    @Override
    public final ASN1Primitive getLoadedObject() throws IOException {
        try {
            return new DERExternal(source.readAll());
        } catch (IllegalArgumentException e) {
            throw new DecodeException(e.getMessage(), e);
        }
    }
}
