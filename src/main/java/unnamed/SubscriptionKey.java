/*
 * Pairs a Subscriptions object with a key built from a topic set, and describes itself as that key
 * plus the current topics.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class SubscriptionKey {
    public final String key;
    public final Subscriptions subscriptions;

    public SubscriptionKey(Set set, Subscriptions subscriptions) {
        this.key = joinTopics(set);
        this.subscriptions = subscriptions;
    }

    /**
     * Writes each entry as topic/subtype, in set iteration order, with single spaces between
     * entries and none trailing; entries a,x and b,y give "a/x b/y".
     */
    public static String joinTopics(Set set) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            TopicEntry topicEntry = (TopicEntry) it.next();
            stringBuilder.append(topicEntry.topic);
            stringBuilder.append('/');
            stringBuilder.append(topicEntry.subtype);
            if (it.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Checks the subscriptions' topic set while synchronized on it. An empty set returns the key
     * alone; otherwise the result is the key, a space and the joined getTopics().
     */
    public final String getKeyDescription() {
        Subscriptions subscriptions = this.subscriptions;
        Set allTopics;
        synchronized (subscriptions.topics) {
            allTopics = Collections.unmodifiableSet(subscriptions.topics);
        }
        String key = this.key;
        if (allTopics.isEmpty()) {
            return key;
        }
        return key + " " + joinTopics(subscriptions.getTopics());
    }
}
