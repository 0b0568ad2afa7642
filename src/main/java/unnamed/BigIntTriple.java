package unnamed;

import java.math.BigInteger;

/**
 * Encodes as a sequence of four integers: the constant 1024 followed by first, second and third in
 * that order.
 */
public final class BigIntTriple extends EncodableObject {

    public final EncodedInteger first;
    public final EncodedInteger second;
    public final EncodedInteger third;

    public BigIntTriple(
            final BigInteger first,
            final BigInteger second,
            final BigInteger third
    ) {
        this.first = new EncodedInteger(first);
        this.second = new EncodedInteger(second);
        this.third = new EncodedInteger(third);
    }

    @Override
    public final DerObject encode() {
        final EncodableVector v = new EncodableVector(4);

        // The constant is always the first element, so a decoder must skip it before reading the
        // three values.
        v.add(new EncodedInteger(1024));

        v.add(this.first);
        v.add(this.second);
        v.add(this.third);

        final SequenceObject sequence = new SequenceObject(v);
        sequence.cachedLength = -1;

        return sequence;
    }
}
