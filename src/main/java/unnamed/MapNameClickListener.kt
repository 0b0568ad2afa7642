/*
 * Confirms a name for a map location from a dialog. When the flag is set, the typed name is
 * required and becomes the location name; otherwise a name chosen earlier must already exist.
 * Either way the location is then saved and the dialog dismissed; if not, an error or a message is
 * shown instead.
 */
package unnamed

import android.app.Dialog as LocationNameDialog
import android.view.View
import android.widget.EditText
import com.aldania.client.drawer.mapfragment.MapFragment
import kotlin.jvm.internal.Ref

class MapNameClickListener(private val flag: Ref.BooleanRef,private val nameInput :EditText?,
                           private val fragment: MapFragment,
                           private val dialog: LocationNameDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Inside the nested scopes, dismiss() resolves to the dialog, while getViewModel() and
        // showMessage() come from the fragment.
        with(fragment) {
            with(dialog) {

                if (flag.element) {

                    if (nameInput?.text?.length!! == 0) {

                        nameInput!!.error = getViewModel().getTranslationModel().txt_enter_short_name

                        // Returning here keeps an empty typed name from reaching the save branch
                        // below.
                        return
                    }
                }

                if (!flag.element && getViewModel().locationName.isEmpty()) {

                    showMessage(getViewModel().getTranslationModel().text_Please_Select_an_Option ?: "", null)

                } else {

                    if (flag.element && nameInput?.text?.length!! > 0) {

                        // The typed text replaces locationName before saveLocation() is called.
                        // For example, with the flag false and locationName "Home", this branch is
                        // skipped and the else-if branch saves and dismisses.
                        getViewModel().locationName = nameInput!!.text.toString()

                        getViewModel().saveLocation()

                        dismiss()

                    } else if (getViewModel().locationName.length > 0) {

                        getViewModel().saveLocation()

                        dismiss()
                    }

                }
            }
        }


    }
}
