package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/** A view's saved state with one index after the parent state (ParcelCreator kind 24). */
class IndexHolder(source: Parcel) : View.BaseSavedState(source) {
    var index: Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(index)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IndexHolder> = ParcelCreator(24) as Parcelable.Creator<IndexHolder>
    }
}
