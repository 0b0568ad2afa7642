package unnamed

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Holds a value together with the kind that tells what the value is for (6: a synchronous activity
 * result). As the inverse side of a two-way text binding, value is the binding whose text is
 * copied back into its view model: kind 12 a place prediction row's address, kind 24 a favourite
 * row's drop address. As the tracker of an extended FAB's running animator, value is that animator.
 */
class DynamicHolder(var value: Any?, val kind: Int) : InverseBindingListener {
    @JvmField
    val resolver: Any? = value

    /** A user's write of node at path: shown in the event cache at once. */
    fun mergeIfAbsent(cache: ViewCache, path: Path, node: FieldVisibility, writes: ViewCache, serverNode: FieldVisibility?, accumulator: ChangeAccumulator): ViewCache {
        val resolver = resolver as KeyResolver
        val eventState = cache.eventCache as ViewState
        val front = path.getFront()
        if (front == null) {
            val eventMap = resolver.replaceRoot(eventState.state, StateMap(node, resolver.newStore()), accumulator)
            return cache.withEventCache(eventMap, true, resolver.getStatus())
        }
        val child = eventState.state.node.getChild(front).withValue(path.getValue(), node)
        val source = IncludedLayouts(writes, cache, serverNode, 8)
        val eventMap = resolver.update(eventState.state, front, child, path.getValue(), source, accumulator)
        return cache.withEventCache(eventMap, eventState.complete, resolver.getStatus())
    }

    /** The server's node at path: put in the server cache (complete once it covers the root), then shown with the writes over it. */
    fun mergeSubtree(cache: ViewCache, path: Path, node: FieldVisibility, writes: ViewCache, serverNode: FieldVisibility?, filtered: Boolean, accumulator: ChangeAccumulator): ViewCache {
        val serverState = cache.serverCache as ViewState
        val serverMap = StateMap(serverState.state.node.withValue(path, node), serverState.state.ordering)
        return mergeValue(cache.withServerCache(serverMap, serverState.complete || path.isEmpty(), filtered), path, writes, defaultInstance, accumulator)
    }

    /** The server's nodes at the paths of mapping below path: put in the server cache, then shown with the writes over them. */
    fun mergeFrom(cache: ViewCache, path: Path, mapping: CompoundMapping, writes: ViewCache, serverNode: FieldVisibility?, filtered: Boolean, accumulator: ChangeAccumulator): ViewCache {
        val serverState = cache.serverCache as ViewState
        var node = serverState.state.node
        for (entry in mapping.entries) {
            val (at, written) = entry as Map.Entry<*, *>
            node = node.withValue(path.child(at as Path), written as FieldVisibility)
        }
        val serverMap = StateMap(node, serverState.state.ordering)
        return mergeValue(cache.withServerCache(serverMap, serverState.complete, filtered), path, writes, defaultInstance, accumulator)
    }

    /**
     * The event cache made again from the server cache with the writes over it, recording every
     * child that changes; complete when the server cache is or a write covers the root. path is
     * where the operation applied and source a holder of complete children (none here are needed).
     */
    fun mergeValue(cache: ViewCache, path: Path, writes: ViewCache, source: DynamicHolder, accumulator: ChangeAccumulator): ViewCache {
        val resolver = resolver as KeyResolver
        val eventState = cache.eventCache as ViewState
        val serverState = cache.serverCache as ViewState
        val node = writes.getRootNode(serverState.state.node)
        val eventMap = resolver.replaceRoot(eventState.state, StateMap(node, resolver.newStore()), accumulator)
        val complete = serverState.complete || writes.getNodeAt(Path.EMPTY) != null
        return cache.withEventCache(eventMap, complete, resolver.getStatus())
    }

    override fun onChange() {
        when (kind) {
            12 -> {
                val binding = value as PlacePredictionItemBinding
                binding.viewModel?.address?.set(TextViewBindingAdapter.getTextString(binding.addressText))
            }
            24 -> {
                val binding = value as FavouritePlaceItemBinding
                binding.viewModel?.dropModel?.set(TextViewBindingAdapter.getTextString(binding.subtitleView))
            }
        }
    }

    companion object {
        /** The holder with nothing in it: as a source of complete children it has none. */
        @JvmField
        val defaultInstance = DynamicHolder(null, 0)
    }
}
