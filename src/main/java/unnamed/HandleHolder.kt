/*
 * Keeps an androidx SavedStateHandle as a HandleStore, reachable through handle.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle as StateHandle

class HandleHolder(val handle: StateHandle) : HandleStore()
