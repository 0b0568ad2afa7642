package unnamed;

import java.io.IOException;

public final class DerObjectReader implements ParserSource, Provider3 {
    public final ByteSource source;

    public DerObjectReader(ByteSource source) {
        this.source = source;
    }

    /**
     * Unchecked variant: I/O failures and argument failures both become ParseException2, so
     * callers need no throws clause.
     */
    @Override
    public final DerObject parseUnchecked() {
        try {
            return parse();
        } catch (IOException e) {
            throw new ParseException2("unable to get DER object", e, 0);
        } catch (IllegalArgumentException e2) {
            throw new ParseException2("unable to get DER object", e2, 0);
        }
    }

    /**
     * Wraps all remaining input from source in one DerValue; argument errors during that are
     * rethrown as DecodeException.
     */
    @Override
    public final DerObject parse() throws IOException {
        try {
            return new DerValue(source.readAll());
        } catch (IllegalArgumentException e) {
            throw new DecodeException(e.getMessage(), e, 0);
        }
    }
}
