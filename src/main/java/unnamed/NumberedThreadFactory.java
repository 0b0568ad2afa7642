/*
 * Wraps another ThreadFactory, then renames each thread the delegate creates and can also set its
 * daemon flag.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NumberedThreadFactory implements ThreadFactory {

   public final String nameFormat;
   public final AtomicLong count;
   public final ThreadFactory delegate;
   public final Boolean daemon;

   public NumberedThreadFactory(ThreadFactory delegate, String nameFormat, AtomicLong count, Boolean daemon) {
      this.delegate = delegate;
      this.nameFormat = nameFormat;
      this.count = count;
      this.daemon = daemon;
   }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.delegate.newThread(runnable);
        Objects.requireNonNull(thread);
        String nameFormat = this.nameFormat;
        // A null format keeps the delegate's thread name and leaves count untouched.
        if (nameFormat != null) {
            AtomicLong count = this.count;
            Objects.requireNonNull(count);
            // getAndIncrement gives each thread a distinct number even when calls run at the same
            // time, so format "pool-%d" with count 0 names threads pool-0, pool-1 and so on;
            // Locale.ROOT keeps the formatting independent of the device locale.
            thread.setName(String.format(Locale.ROOT, nameFormat, count.getAndIncrement()));
        }

        // A null daemon flag keeps whatever the delegate set.
        Boolean daemon = this.daemon;
        if (daemon != null) {
            thread.setDaemon(daemon);
        }

        return thread;
    }
}
