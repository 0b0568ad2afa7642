package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * A view's saved range state after the parent state (ParcelCreator kind 7): the bounds, the chosen
 * values, the step, and focus as a one-element boolean array.
 */
class FloatListHolder(source: Parcel) : View.BaseSavedState(source) {
    var valueFrom: Float = 0f
    var valueTo: Float = 0f
    var values: ArrayList<Float> = ArrayList()
    var stepSize: Float = 0f
    var hasFocus: Boolean = false

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeFloat(valueFrom)
        out.writeFloat(valueTo)
        out.writeList(values)
        out.writeFloat(stepSize)
        out.writeBooleanArray(booleanArrayOf(hasFocus))
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FloatListHolder> = ParcelCreator(7) as Parcelable.Creator<FloatListHolder>
    }
}
