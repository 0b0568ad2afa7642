package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A tree of values kept by path: value is the one at its root, children the trees below each child
 * name. Iterating it gives every (path, value) pair as a Map.Entry, parents before their children.
 */
public final class Mapping implements Iterable {
    public static final Mapping EMPTY = new Mapping(null, Collections.<ChildKey, Mapping>emptyMap());

    public final Object value;
    public final Map<ChildKey, Mapping> children;

    public Mapping(Object value, Map<ChildKey, Mapping> children) {
        this.value = value;
        this.children = children;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    /** The tree below name (the empty tree when there is none). */
    public Mapping child(ChildKey name) {
        Mapping child = children.get(name);
        return child == null ? EMPTY : child;
    }

    /** A copy with value put at path. */
    public Mapping set(Path path, Object value) {
        ChildKey front = path.getFront();
        if (front == null) {
            return new Mapping(value, children);
        }
        LinkedHashMap<ChildKey, Mapping> updated = new LinkedHashMap<>(children);
        updated.put(front, child(front).set(path.getValue(), value));
        return new Mapping(this.value, updated);
    }

    @Override
    public Iterator iterator() {
        List<Map.Entry<Path, Object>> entries = new ArrayList<>();
        collect(Path.EMPTY, entries);
        return entries.iterator();
    }

    private void collect(Path at, List<Map.Entry<Path, Object>> into) {
        if (value != null) {
            into.add(new AbstractMap.SimpleImmutableEntry<>(at, value));
        }
        for (Map.Entry<ChildKey, Mapping> entry : children.entrySet()) {
            entry.getValue().collect(at.resolve(entry.getKey()), into);
        }
    }
}
