/*
 * Keeps query views in a map and routes each incoming event to them. processEvent sends an event
 * either to the one view named by the event tag's pathKey or to every view. processViewEvent
 * builds that view's next cache through its DynamicHolder or KeyResolver, gathers child changes,
 * adds a value change when needed, stores the cache on the view and returns what applyChanges
 * yields. The other methods scan the map for a complete server node at a path, or for views whose
 * query params are or are not default.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ViewManager {
    /**
     * QueryViews looked up by the tag's pathKey in processEvent and by query params in
     * getViewForQuery; scans follow HashMap iteration order, which is not fixed.
     */
    public final HashMap viewsByQuery = new HashMap();
    public final EventRegistry registry;

    public ViewManager(EventRegistry tracker) {
        this.registry = tracker;
    }

    /**
     * Returns the combined result lists. Without a pathKey, each view is processed in map order,
     * so the order across views is not fixed, and an empty map yields an empty list.
     */
    public final ArrayList processEvent(PendingEvent event, ViewCache tagPath, FieldVisibility tag) {
        char[] chars;
        if (((EventTag) event.tag).pathKey != null) {
            // A pathKey with no stored view gives null here, and processViewEvent then throws
            // NullPointerException at view.getClass().
            QueryView queryView = (QueryView) viewsByQuery.get(((EventTag) event.tag).pathKey);
            chars = Hex.CHARS;
            return processViewEvent(queryView, event, tagPath, tag);
        }
        ArrayList results = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) viewsByQuery.entrySet()) {
            results.addAll(processViewEvent((QueryView) entry.getValue(), event, tagPath, tag));
        }
        return results;
    }

    /**
     * Returns the value at path from the first view, in map order, that has a complete node and
     * either a default query, or a non-empty child at the path's first key. An empty path
     * therefore matches only default views. Returns null when no view qualifies or every
     * qualifying value is null.
     */
    public final FieldVisibility calcCompleteServerCache(Path path) {
        for (QueryView queryView : (Collection<QueryView>) viewsByQuery.values()) {
            FieldVisibility completeNode = queryView.cache.getCompleteNode();
            if (completeNode != null
                    && (queryView.query.params.isDefault()
                    || !path.isEmpty() && !completeNode.getChild(path.getFront()).isEmpty())) {
                FieldVisibility value = completeNode.getValue(path);
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Picks a branch by the ordinal of event.kind: 0 overwrite event, 1 merge event, 2
     * MergeOperation, 3 server-completion update; any other ordinal throws AssertionError naming
     * the kind, with kinds outside 1 to 4 named null. One ChangeAccumulator is threaded through
     * every merge call, and its changes open the list given to applyChanges.
     */
    public final ArrayList processViewEvent(QueryView view, PendingEvent event, ViewCache tagPath, FieldVisibility tag) {
        boolean leafOrEmpty = false;
        view.getClass();
        int kind = event.kind;
        if (kind == 2 && ((EventTag) event.tag).pathKey != null) {
            view.cache.getCompleteNode();
            char[] chars = Hex.CHARS;
            ViewState eventState = (ViewState) view.cache.eventCache;
            if (eventState.complete) {
                FieldVisibility eventNode = ((StateMap) eventState.state).node;
            }
        }
        ViewCache oldCache = view.cache;
        DynamicHolder holder = view.holder;
        ChangeAccumulator accumulator = new ChangeAccumulator(1);
        int index = CameraStateNames.ordinalOf(kind);
        ViewCache newCache;
        if (index == 0) {
            OverwriteEvent overwriteEvent = (OverwriteEvent) event;
            EventTag eventTag = (EventTag) overwriteEvent.tag;
            // Tag type 1 goes through mergeIfAbsent with no filtered flag; other types go through
            // mergeSubtree, which also receives one.
            if (eventTag.type == 1) {
                newCache = holder.mergeIfAbsent(oldCache, (Path) overwriteEvent.path, overwriteEvent.node, tagPath, tag, accumulator);
            } else {
                char[] chars = Hex.CHARS;
                // Filtered when the tag is inclusive, or when the server cache is filtered and the
                // path is not the root; not inclusive, server filtered and an empty path gives
                // false.
                boolean filtered = eventTag.inclusive
                        || ((ViewState) oldCache.serverCache).filtered && !((Path) overwriteEvent.path).isEmpty();
                newCache = holder.mergeSubtree(oldCache, (Path) overwriteEvent.path, overwriteEvent.node, tagPath, tag, filtered, accumulator);
            }
        } else if (index == 1) {
            MergeEvent mergeEvent = (MergeEvent) event;
            EventTag eventTag = (EventTag) mergeEvent.tag;
            if (eventTag.type == 1) {
                Mapping entries = mergeEvent.mapping.entries;
                FieldVisibility rootNode = (FieldVisibility) entries.value;
                char[] chars = Hex.CHARS;
                Iterator iterator = entries.iterator();
                newCache = oldCache;
                // Children already present in the event cache are merged first.
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Path childPath = ((Path) mergeEvent.path).child((Path) entry.getKey());
                    ChildKey front = childPath.getFront();
                    if (((ViewState) oldCache.eventCache).contains(front)) {
                        newCache = holder.mergeIfAbsent(newCache, childPath, (FieldVisibility) entry.getValue(), tagPath, tag, accumulator);
                    }
                }
                // The second pass takes the remaining children. Membership is tested against
                // oldCache, not newCache, so each entry is merged in one of the two passes even if
                // the first pass changes the cache.
                for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                    Path childPath = ((Path) mergeEvent.path).child((Path) entry.getKey());
                    ChildKey front = childPath.getFront();
                    if (!((ViewState) oldCache.eventCache).contains(front)) {
                        newCache = holder.mergeIfAbsent(newCache, childPath, (FieldVisibility) entry.getValue(), tagPath, tag, accumulator);
                    }
                }
            } else {
                char[] chars = Hex.CHARS;
                // Unlike the overwrite branch, a filtered server cache marks the merge filtered
                // whatever the path.
                boolean filtered = eventTag.inclusive || ((ViewState) oldCache.serverCache).filtered;
                newCache = holder.mergeFrom(oldCache, (Path) mergeEvent.path, mergeEvent.mapping, tagPath, tag, filtered, accumulator);
            }
        } else if (index == 2) {
            MergeOperation mergeOperation = (MergeOperation) event;
            boolean overwrite = mergeOperation.overwrite;
            Path path = (Path) mergeOperation.path;
            if (!overwrite) {
                // A node already present in tagPath at this path leaves the cache unchanged.
                if (tagPath.getNodeAt(path) == null) {
                    ViewState serverState = (ViewState) oldCache.serverCache;
                    Mapping mapping = mergeOperation.mapping;
                    Object value = mapping.value;
                    boolean filtered = serverState.filtered;
                    StateMap serverMap = (StateMap) serverState.state;
                    // A mapping without a root value re-merges only those entry keys whose child
                    // path the server cache holds, each with the server's value there; keys a and
                    // b with only path/a cached merge just a.
                    if (value == null) {
                        CompoundMapping merge = CompoundMapping.EMPTY;
                        for (Map.Entry entry : (Iterable<Map.Entry>) mapping) {
                            Path key = (Path) entry.getKey();
                            Path childPath = path.child(key);
                            if (serverState.contains(childPath)) {
                                merge = merge.withNode(key, serverMap.node.getValue(childPath));
                            }
                        }
                        newCache = holder.mergeFrom(oldCache, path, merge, tagPath, tag, filtered, accumulator);
                    } else if (path.isEmpty() && serverState.complete || serverState.contains(path)) {
                        newCache = holder.mergeSubtree(oldCache, path, serverMap.node.getValue(path), tagPath, tag, filtered, accumulator);
                    } else if (path.isEmpty()) {
                        CompoundMapping merge = CompoundMapping.EMPTY;
                        for (ChildEntry namedNode : (Iterable<ChildEntry>) serverMap.node) {
                            ChildKey name = namedNode.name;
                            Path root = Path.EMPTY;
                            ChildKey[] names = {name};
                            merge = merge.withNode(new Path(names), namedNode.node);
                        }
                        newCache = holder.mergeFrom(oldCache, path, merge, tagPath, tag, filtered, accumulator);
                    } else {
                        newCache = oldCache;
                    }
                } else {
                    newCache = oldCache;
                }
            } else if (tagPath.getNodeAt(path) == null) {
                IncludedLayouts source = new IncludedLayouts(tagPath, oldCache, tag, 8);
                ViewState eventState = (ViewState) oldCache.eventCache;
                boolean empty = path.isEmpty();
                KeyResolver resolver = (KeyResolver) holder.resolver;
                ViewState serverState = (ViewState) oldCache.serverCache;
                VersionTag versionTag = (VersionTag) tagPath.serverCache;
                Path writesPath = (Path) tagPath.eventCache;
                StateMap eventMap = (StateMap) eventState.state;
                boolean serverComplete = serverState.complete;
                // Non-root path whose first segment is not ChildKey.EMPTY: only that child of the
                // event map is updated.
                if (!empty && !path.getFront().equals(ChildKey.EMPTY)) {
                    ChildKey front = path.getFront();
                    // The child comes from tagPath first, then from the event map only if the
                    // server state contains that key. With neither, an existing event child is
                    // updated with EmptyNode.INSTANCE instead.
                    FieldVisibility child = tagPath.getChildFor(front, serverState);
                    if (child == null && serverState.contains(front)) {
                        child = eventMap.node.getChild(front);
                    }
                    if (child != null) {
                        eventMap = resolver.update(eventMap, front, child, path.getValue(), source, accumulator);
                    } else if (child == null && ((StateMap) ((ViewState) oldCache.eventCache).state).node.hasChild(front)) {
                        eventMap = resolver.update(eventMap, front, EmptyNode.INSTANCE, path.getValue(), source, accumulator);
                    }
                    // If the update leaves the event map empty on a complete server, the root is
                    // replaced by versionTag's complete node, but only when that node is fully
                    // cached.
                    if (eventMap.node.isEmpty() && serverComplete) {
                        FieldVisibility completeNode = versionTag.getCompleteNode(writesPath, oldCache.getCompleteNode(), Collections.emptyList(), false);
                        if (completeNode.isFullyCached()) {
                            NodeIndex newStore = resolver.newStore();
                            eventMap = resolver.replaceRoot(eventMap, new StateMap(completeNode, newStore), accumulator);
                        }
                    }
                } else {
                    // Root or ChildKey.EMPTY front: the whole root is replaced, taken from
                    // versionTag on a complete server and otherwise from tagPath's root over the
                    // server node.
                    FieldVisibility completeNode = serverComplete
                            ? versionTag.getCompleteNode(writesPath, oldCache.getCompleteNode(), Collections.emptyList(), false)
                            : tagPath.getRootNode(((StateMap) serverState.state).node);
                    NodeIndex newStore = resolver.newStore();
                    eventMap = resolver.replaceRoot(eventMap, new StateMap(completeNode, newStore), accumulator);
                }
                // The new event cache counts as complete when the server is complete or tagPath
                // has a node at the root.
                newCache = oldCache.withEventCache(eventMap, serverComplete || tagPath.getNodeAt(Path.EMPTY) != null, resolver.getStatus());
            } else {
                newCache = oldCache;
            }
        } else if (index == 3) {
            ViewState serverState = (ViewState) oldCache.serverCache;
            boolean complete = serverState.complete;
            Path path = (Path) event.path;
            // An empty path marks the server cache complete, and any other path keeps the old
            // flag: incomplete with path a stays incomplete. The filtered flag and the state map
            // carry over unchanged.
            boolean nowComplete = complete || path.isEmpty();
            StateMap serverMap = (StateMap) serverState.state;
            boolean filtered = serverState.filtered;
            ViewState updatedServerState = new ViewState(serverMap, nowComplete, filtered);
            ViewState eventState = (ViewState) oldCache.eventCache;
            newCache = holder.mergeValue(new ViewCache(2, eventState, updatedServerState), path, tagPath, DynamicHolder.defaultInstance, accumulator);
        } else {
            String kindName;
            if (kind == 1) {
                kindName = "Overwrite";
            } else if (kind == 2) {
                kindName = "Merge";
            } else if (kind == 3) {
                kindName = "AckUserWrite";
            } else if (kind != 4) {
                kindName = "null";
            } else {
                kindName = "ListenComplete";
            }
            String message = "Unknown operation: ".concat(kindName);
            throw new AssertionError(message);
        }
        // Events start with the accumulator's changes, in the order of its changes map.
        Collection changes = accumulator.changes.values();
        ArrayList changeList = new ArrayList(changes);
        ArrayList events = new ArrayList(changeList);
        ViewState newEventState = (ViewState) newCache.eventCache;
        addValueChange:
        {
            if (newEventState.complete) {
                StateMap newEventMap = (StateMap) newEventState.state;
                boolean fullyCached = newEventMap.node.isFullyCached();
                FieldVisibility newNode = newEventMap.node;
                // leafOrEmpty is true for a fully cached or empty new node; it decides below
                // whether the new node must equal the old one for the value change to be skipped.
                if (fullyCached || newNode.isEmpty()) {
                    leafOrEmpty = true;
                }
                // A value change is skipped only when nothing changed since the previous event cache.
                if (events.isEmpty()) {
                    ViewState oldEventState = (ViewState) oldCache.eventCache;
                    boolean oldComplete = oldEventState.complete;
                    // Skipping needs a complete old event cache and equal priority nodes, and,
                    // when the new node is fully cached or empty, equality with the old node. For
                    // example, no child changes, the same node and the same priority add no kind 5
                    // change.
                    if (oldComplete && (!leafOrEmpty || newNode.equals(oldComplete ? ((StateMap) oldEventState.state).node : null))) {
                        FieldVisibility priorityNode = newNode.getPriorityNode();
                        ViewState previousState = (ViewState) oldCache.eventCache;
                        // Only reached when the old event cache is complete, so the ternary yields
                        // its node, not null.
                        if (priorityNode.equals((previousState.complete ? ((StateMap) previousState.state).node : null).getPriorityNode())) {
                            break addValueChange;
                        }
                    }
                }
                events.add(new Change(5, newEventMap, null, null, null));
            }
        }
        if (!((ViewState) newCache.serverCache).complete) {
            boolean oldServerComplete = ((ViewState) oldCache.serverCache).complete;
        }
        char[] chars = Hex.CHARS;
        // The view holds newCache from here on; applyChanges then turns events and the new event
        // state map into the returned list.
        view.cache = newCache;
        ArrayList result = view.applyChanges(events, (StateMap) ((ViewState) newCache.eventCache).state, null);
        if (!view.query.params.isDefault()) {
            HashSet added = new HashSet();
            HashSet removed = new HashSet();
            for (Change change : (ArrayList<Change>) events) {
                int changeKind = change.kind;
                ChildKey childName = change.name;
                if (changeKind == 2) {
                    removed.add(childName);
                    continue;
                }
                if (changeKind == 1) {
                    added.add(childName);
                }
            }
            if (!removed.isEmpty() || !added.isEmpty()) {
                this.registry.getClass();
                char[] registryChars = Hex.CHARS;
            }
        }
        return result;
    }

    public final boolean hasDefaultView() {
        return findDefaultView() != null;
    }

    /**
     * Returns the first view in map order whose query params are default, or null; with several
     * default views, which one is returned is not fixed.
     */
    public final QueryView findDefaultView() {
        for (Map.Entry entry : (Set<Map.Entry>) viewsByQuery.entrySet()) {
            QueryView queryView = (QueryView) entry.getValue();
            if (queryView.query.params.isDefault()) {
                return queryView;
            }
        }
        return null;
    }

    /**
     * Default specs are resolved by scanning rather than by key, so any stored default view
     * answers them; other specs need an exact params key, else null.
     */
    public final QueryView getViewForQuery(QueryContext querySpec) {
        if (querySpec.params.isDefault()) {
            return findDefaultView();
        }
        return (QueryView) viewsByQuery.get(querySpec.params);
    }

    /**
     * Builds a fresh list on each call, so changing it leaves the map untouched.
     */
    public final ArrayList getNonDefaultViews() {
        ArrayList views = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) viewsByQuery.entrySet()) {
            QueryView queryView = (QueryView) entry.getValue();
            if (!queryView.query.params.isDefault()) {
                views.add(queryView);
            }
        }
        return views;
    }
}
