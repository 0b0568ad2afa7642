package unnamed;

/** Holds the platform object that a {@link VersionedWrapper} wraps; equal when the objects are. */
public class PlatformWrapper {
    public final Object target;

    public PlatformWrapper(Object target) {
        this.target = target;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PlatformWrapper && target.equals(((PlatformWrapper) other).target);
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }

    @Override
    public String toString() {
        return target.toString();
    }
}
