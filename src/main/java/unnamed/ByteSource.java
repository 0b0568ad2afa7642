package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1StreamParser;
import org.bouncycastle.asn1.InMemoryRepresentable;

/** The ASN.1 objects that remain in a parser's input. */
public final class ByteSource {
    private final ASN1StreamParser parser;

    public ByteSource(ASN1StreamParser parser) {
        this.parser = parser;
    }

    /** Reads every remaining object, each loaded in full, into one vector. */
    public ASN1EncodableVector readAll() throws IOException {
        final ASN1EncodableVector v = new ASN1EncodableVector();
        ASN1Encodable obj;
        while ((obj = parser.readObject()) != null) {
            if (obj instanceof InMemoryRepresentable) {
                v.add(((InMemoryRepresentable) obj).getLoadedObject());
            } else {
                v.add(obj.toASN1Primitive());
            }
        }
        return v;
    }
}
