// Stand-in for Firebase Realtime Database's DataSnapshot, under the name the code gives it: the value at a path.
package unnamed;

/**
 * The code reads the value as snapshot.indexedNode.node.getValue(): Maps, Lists, Strings, Longs, Doubles
 * and Booleans, or null where the path holds nothing.
 */
public final class DataSnapshotInfo {

    private final DatabaseRef reference;
    private final IndexedValue indexedNode;

    DataSnapshotInfo(DatabaseRef reference, Object value) {
        this.reference = reference;
        this.indexedNode = new IndexedValue(new ValueNode(value));
    }

    public DatabaseRef getReference() {
        return reference;
    }

    public IndexedValue getIndexedNode() {
        return indexedNode;
    }

    public static final class IndexedValue {

        private final ValueNode node;

        IndexedValue(ValueNode node) {
            this.node = node;
        }

        public ValueNode getNode() {
            return node;
        }
    }

    public static final class ValueNode {

        private final Object value;

        ValueNode(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
