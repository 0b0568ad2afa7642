package unnamed

import android.view.View

/** A view's click listener that calls back its binding with the id it was built with. */
class ClickListener(private val target: BindingClickHandler, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        target.onClick(id, view)
    }
}

/** Other names the code gives these listeners and their callback. */
typealias ClickCallback = ClickListener
typealias CallbackClickListener = BindingClickHandler
typealias BoundClickListener = BindingClickHandler
typealias ClickCallbackListener = BindingClickHandler
