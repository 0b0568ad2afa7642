package unnamed

import kotlinx.coroutines.CoroutineScope as LaunchScope

/** Suspend block that loads a value from the holder's source. */
fun sourceLoadBlock(holder: SourceHolder): suspend LaunchScope.() -> Any? = {
    holder.source.load()
}
