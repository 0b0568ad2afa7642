package unnamed

/** What [ObjectPool.recycle] takes back into the pool. */
interface Poolable
