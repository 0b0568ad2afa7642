/*
 * Shows a bottom sheet that asks the user to verify the trip's starting kilometre reading, and
 * keeps it in the activity's tripKmDialog field. Any sheet already showing is dismissed first, and
 * a new one is built from dialog_trip_km. Its texts come from the drawer view model's translation
 * model plus the given km value, and the meter photo is loaded from imageUrl with Glide.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.drawer.DrawerActivity

class TripStartKmDialogLoader(
    val activity: DrawerActivity,
    private val kmValue: String,
    private val imageUrl: String
) {
    fun show() {
        // Dismissing before the field is replaced keeps an old sheet from staying on screen with
        // no reference left to it.
        if (activity.tripKmDialog != null && activity.tripKmDialog!!.isShowing) {
            activity.tripKmDialog?.dismiss()
        }
        activity.tripKmDialog = SheetDialog(activity, R.style.AppBottomSheetDialogTheme).apply {
            setContentView(R.layout.dialog_trip_km)
        }

        val closeIcon = activity.tripKmDialog?.findViewById<ImageView>(R.id.close)
        // The close icon and the okay button share TripKmClickListener and are told apart by 0 and
        // 1.
        closeIcon?.setOnClickListener(TripKmClickListener(activity,0))
        val meterImage = activity.tripKmDialog?.findViewById<ImageView>(R.id.meterImg)
        activity.tripKmDialog?.findViewById<TextView>(R.id.title)?.text = activity.drawerViewModel.translationModel.txt_verfiy_trip_start_km
        activity.tripKmDialog?.findViewById<TextView>(R.id.description)?.text = activity.drawerViewModel.translationModel.txt_start_km_desc
        // For example, kmValue "1250" gives the start km label followed by " : 1250".
        activity.tripKmDialog?.findViewById<TextView>(R.id.meterValue)?.text = buildString {
               append(activity.drawerViewModel.translationModel.txt_vehicle_start_km)
                append(" : ")
            append(
                kmValue
            ) }

        val btnOk = activity.tripKmDialog?.findViewById<MaterialButton>(R.id.okay)
        btnOk?.text= activity.drawerViewModel.translationModel.txt_okay
        btnOk?.setOnClickListener(TripKmClickListener(activity,1))

        if (meterImage != null) {
            Glide.with(activity).load(
                imageUrl
            ).apply(RequestOptions().placeholder(R.drawable.ic_user).error(R.drawable.ic_user))
                .into(meterImage)

        }
        // A tap on the meter photo passes the same imageUrl to ClickHandler3 with the code 3.
        meterImage?.setOnClickListener(ClickHandler3(3,activity, imageUrl))
        activity.tripKmDialog?.show()
    }
}
