package unnamed

import android.view.View

/**
 * The binding of layout fragment_get_started (built in place by DataBinderMapperImpl). A tap on
 * the screen loads the texts of the chosen language; GetStartedResponseHandler then stores them
 * and goes on to the tour.
 */
class FragmentGetStartedBinding(bindingComponent: Any?, root: View, localFieldCount: Int) :
    SingleVariableBinding(bindingComponent, root, localFieldCount) {

    @JvmField
    var viewModel: GetStartedResponseHandler? = null

    private val startClick = View.OnClickListener {
        val model = viewModel ?: return@OnClickListener
        model.fetchByCode(model.session.getValue("CURRENT_LANGUAGE") ?: "en")
    }

    override fun assignVariable(value: Any?) {
        viewModel = value as GetStartedResponseHandler?
    }

    override fun executeBindings() {
        if (takeDirtyFlags() and 2L != 0L) root.setOnClickListener(startClick)
    }
}
