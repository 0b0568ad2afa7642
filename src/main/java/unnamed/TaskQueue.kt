package unnamed

import java.util.ArrayDeque

/** The queue of tasks that wait for the executor a TaskDispatcher of kind 11 runs them on. */
class TaskQueue(initialCapacity: Int) : ArrayDeque<Runnable>(initialCapacity)
