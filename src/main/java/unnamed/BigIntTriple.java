/*
 * Holds three big integers as ASN.1 INTEGERs and encodes them as a DER SEQUENCE of four INTEGERs.
 * The fixed value 1024 comes first, followed by the three values in constructor order.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;

public final class BigIntTriple extends ASN1Object {

    public final ASN1Integer first;
    public final ASN1Integer second;
    public final ASN1Integer third;

    public BigIntTriple(
            final BigInteger first,
            final BigInteger second,
            final BigInteger third
    ) {
        this.first = new ASN1Integer(first);
        this.second = new ASN1Integer(second);
        this.third = new ASN1Integer(third);
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Capacity 4 fits the four elements added below, and the order of the adds is the order of
        // the encoded sequence.
        final ASN1EncodableVector v = new ASN1EncodableVector(4);

        v.add(new ASN1Integer(1024));

        v.add(this.first);
        v.add(this.second);
        v.add(this.third);

        return new DERSequence(v);
    }
}
