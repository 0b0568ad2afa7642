package unnamed

import android.view.View

/**
 * A click listener whose target the binding sets after creating it. Kind 6 is the sign-up
 * button: the target is the RegisterViewModel, signed up by ClickHandler kind 25.
 */
class ClickDelegate(val kind: Int) : View.OnClickListener {
    var target: Any? = null

    override fun onClick(v: View) {
        val t = target ?: return
        when (kind) {
            6 -> ClickHandler(t, 25).onClick(v)
        }
    }
}
