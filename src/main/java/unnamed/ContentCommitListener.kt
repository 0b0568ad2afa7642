package unnamed

import android.os.Bundle

/**
 * Hears content that a keyboard commits; callback's target is the InputContentHolder. Returns true
 * when the content was taken.
 */
interface ContentCommitListener {
    fun commitContent(callback: CallbackAdapter, flags: Int, bundle: Bundle?): Boolean
}
