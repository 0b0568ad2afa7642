package unnamed

import java.util.concurrent.Executor

/** A picture to take: its results go to [callback] on [appExecutor]. */
class PictureRequest(@JvmField val appExecutor: Executor, @JvmField val callback: PictureCallback?)
