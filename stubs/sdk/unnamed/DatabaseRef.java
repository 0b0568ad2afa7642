// Stand-in for Firebase Realtime Database's DatabaseReference, under the name the code gives it: a path in the JSON tree.
package unnamed;

public final class DatabaseRef {

    private final DatabaseRoot root;
    private final String path;

    DatabaseRef(DatabaseRoot root, String path) {
        this.root = root;
        this.path = path;
    }

    public DatabaseRef child(String pathString) {
        String child = DatabaseRoot.normalize(pathString);
        if (child.isEmpty()) {
            return this;
        }
        return new DatabaseRef(root, path.isEmpty() ? child : path + "/" + child);
    }

    /**
     * The last segment of the path; null for the root.
     */
    public String key() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The listener gets the value once it is known and again each time it changes, on the main thread,
     * until it is removed.
     */
    public DataChangeListener addValueEventListener(DataChangeListener listener) {
        root.addListener(this, listener);
        return listener;
    }

    public void removeEventListener(DataChangeListener listener) {
        root.removeListener(path, listener);
    }

    String path() {
        return path;
    }
}
