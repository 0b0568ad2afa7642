package unnamed

// Yields the child job of every child node attached to the job's current state.
val JobBase.childJobs: Sequence<ChildJobHandle>
    get() = sequence {
        val state = JobBase.stateUpdater.get(this@childJobs)
        // A single child as the whole state yields only that one job.
        if (state is ChildNode) {
            yield(state.childJob)
            return@sequence
        }
        // Completed states have no children, so nothing is yielded.
        if (state !is IncompleteState) {
            return@sequence
        }
        val list = state.list() ?: return@sequence
        var node = LinkedNode.nextUpdater.get(list) as LinkedNode
        // The list is circular; the walk stops on returning to the head.
        while (node != list) {
            if (node is ChildNode) {
                yield(node.childJob)
            }
            node = node.nextNode()
        }
    }
