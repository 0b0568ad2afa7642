/*
 * Integer-coded filter deciding whether a kind passes: mode 0 passes nothing, mode 1 passes all
 * but kinds 3 and 5, and any other mode, not just 2, passes only kind 2.
 */
package unnamed;

public final class FilterMode {
    public static final FilterMode NONE = new FilterMode(0);
    public static final FilterMode PARTIAL;
    public static final FilterMode ONLY_TWO;
    public final int mode;

    static {
        PARTIAL = new FilterMode(1);
        ONLY_TWO = new FilterMode(2);
    }

    public FilterMode(int mode) {
        this.mode = mode;
    }

    public final boolean accepts(int kind) {
        switch (this.mode) {
            case 0:
                return false;
            case 1:
                return (kind == 3 || kind == 5) ? false : true;
            default:
                return kind == 2;
        }
    }
}
