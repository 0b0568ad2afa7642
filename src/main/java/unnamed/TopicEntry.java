/*
 * A mutable pair of a topic string and its subtype.
 */
package unnamed;

public final class TopicEntry {
    public String topic;
    public String subtype;
}
