package unnamed

import android.view.View

/** The rider sheet's cancel button (kind 7): the sheet closes and the choice stays as it was. */
class IndexedClickListener(private val presenter: VehicleTypesPresenter, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        presenter.riderDialog?.dismiss()
    }
}
