package unnamed

import android.view.View

/** A view's click listener that calls back its binding with the id it was built with. */
class ClickListener(private val target: ClickHandler4, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        target.onClick(id, view)
    }
}

/** Other names the code gives these listeners and their callback. */
typealias ClickCallback = ClickListener
typealias CallbackClickListener = ClickHandler4
typealias BoundClickListener = ClickHandler4
typealias ClickCallbackListener = ClickHandler4
