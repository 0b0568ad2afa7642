/*
 * Has EmojiCompat turn emoji into spans in each newly inserted range of editText, once it has
 * loaded; the other two callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat

/** Turns emoji typed into editText into emoji spans, once EmojiCompat has loaded. */
class EmojiTextWatcher(@JvmField val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This skips the layout editor, text that isn't spannable, and edits that remove more than
        // they insert (3 replaced by 1).
        if (editText.isInEditMode || s !is Spannable || before > count) {
            return
        }
        if (EmojiCompat.isConfigured() && EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            // Only the inserted range is scanned, with no cap on the emoji count.
            EmojiCompat.get().process(s, start, start + count, Int.MAX_VALUE, EmojiCompat.REPLACE_STRATEGY_DEFAULT)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
