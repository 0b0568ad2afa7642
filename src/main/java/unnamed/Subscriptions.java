package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The topic entries held by subscriptions; callers lock on topics while reading it.
 */
public final class Subscriptions {
    /** The one instance shared by the process; made by its first user. */
    public static Subscriptions instance;

    public final Set<TopicEntry> topics = new HashSet<>();

    public final Set<TopicEntry> getTopics() {
        synchronized (topics) {
            return new HashSet<>(topics);
        }
    }
}
