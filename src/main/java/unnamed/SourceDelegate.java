/*
 * Forwards getResult to the public source field, which must be set first.
 */
package unnamed;

public final class SourceDelegate extends BaseSource {
    public Source source;

    @Override
    public final SourceResult getResult() {
        return this.source.getResult();
    }
}
