package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * A view's saved state with one Int? after the parent state (ParcelCreator kind 20). It goes
 * through writeValue, whose type tag lets null round-trip.
 */
class IntegerValue(source: Parcel) : View.BaseSavedState(source) {
    var value: Int? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeValue(value)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntegerValue> = ParcelCreator(20) as Parcelable.Creator<IntegerValue>
    }
}
