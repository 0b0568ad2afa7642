package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/** A view's saved state with one name after the parent state (ParcelCreator kind 15). */
class NamedValue(source: Parcel) : View.BaseSavedState(source) {
    var name: String? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<NamedValue> = ParcelCreator(15) as Parcelable.Creator<NamedValue>
    }
}
