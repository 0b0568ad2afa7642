package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/** A view's saved state with one flag after the parent state; the flag travels as one byte (kind 3). */
class FlagHolder(source: Parcel) : View.BaseSavedState(source) {
    var flag: Boolean = false

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByte(if (flag) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FlagHolder> = ParcelCreator(3) as Parcelable.Creator<FlagHolder>
    }
}
