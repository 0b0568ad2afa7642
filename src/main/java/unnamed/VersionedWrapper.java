/*
 * Wraps an object in ApiThirtyOneWrapper on API 31 and later, or in PlatformWrapper before that.
 * Equality, hash code and text all defer to that inner wrapper.
 */
package unnamed;

import android.os.Build;

public final class VersionedWrapper {

    public final PlatformWrapper impl;

    public VersionedWrapper(PlatformWrapper impl) {
        this.impl = impl;
    }

    public static VersionedWrapper wrap(final Object target) {
        // A null target gives a null wrapper instead of a wrapper around null.
        if (target == null) return null;

        if (Build.VERSION.SDK_INT >= 31) {
            return new VersionedWrapper(new ApiThirtyOneWrapper(target));
        } else {
            return new VersionedWrapper(new PlatformWrapper(target));
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (!(other instanceof VersionedWrapper)) return false;

        final VersionedWrapper otherWrapper = ((VersionedWrapper) other);

        return impl.equals(otherWrapper.impl);
    }

    @Override
    public final int hashCode() {
        return impl.hashCode();
    }

    @Override
    public final String toString() {
        return impl.toString();
    }
}
