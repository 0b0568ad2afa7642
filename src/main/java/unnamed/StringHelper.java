package unnamed;

/** Joins two values as text, the first one first. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
