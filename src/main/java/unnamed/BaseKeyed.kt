/*
 * Combines KeyBase with Closeable, so concrete subclasses must implement close.
 */
package unnamed

import java.io.Closeable

abstract class BaseKeyed : KeyBase(), Closeable
