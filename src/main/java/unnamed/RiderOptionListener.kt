package unnamed

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

/**
 * A choice on the rider sheet: kind 0 books for the rider (the name and phone fields hide), kind 1
 * for someone else (they show).
 */
class RiderOptionListener(
    private val nameText: EditText?,
    private val phoneText: EditText?,
    private val phoneLayout: LinearLayout?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val forMyself = kind == 0
        EmojiCompatCallbackHolder.isMyself = forMyself
        val visibility = if (forMyself) View.GONE else View.VISIBLE
        nameText?.visibility = visibility
        phoneText?.visibility = visibility
        phoneLayout?.visibility = visibility
    }
}
