/*
 * Processes one child of a tree walk. For each child key and mapping, it narrows the filter to
 * that child and extends the context path with the child's name. If the lookup tree has a node for
 * that child, it asks the collector for results and appends them to the shared results list.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultCollector extends Processor {
    public final Collector collector;
    public final FieldVisibility filter;
    public final ViewCache context;
    public final PendingEvent lookup;
    public final ArrayList results;

    public ResultCollector(Collector collector, FieldVisibility filter,
                            ViewCache context, PendingEvent lookup, ArrayList results) {
        super();
        this.collector = collector;
        this.filter = filter;
        this.context = context;
        this.lookup = lookup;
        this.results = results;
    }

    @Override
    public final void process(Object child, Object key) {
        ChildKey childName = (ChildKey) child;
        Mapping mapping = (Mapping) key;
        // A null filter stays null for every child.
        FieldVisibility childFilter = filter == null ? null : filter.lookup(childName);
        ViewCache combinedContext = new ViewCache(
                11,
                ((Path) context.path).resolve(childName),
                (VersionTag) context.tag
        );
        PendingEvent childTree = lookup.find(childName);
        // A child missing from the lookup tree adds nothing to the results.
        if (childTree != null) {
            ArrayList raisers =
                    collector.collect(childTree, mapping, childFilter, combinedContext);
            results.addAll(raisers);
        }
    }
}
