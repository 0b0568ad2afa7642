package unnamed

/**
 * Suspending block that fails with a [NullPointerException] as soon as it is started.
 */
val failingSuspendBlock: suspend () -> Unit = {
  throw NullPointerException()
}
