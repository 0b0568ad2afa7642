package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/** One saved back-stack record (ParcelCreator kind 4). It reads its whole content from the parcel itself; the code names no fields, so it is kept as one Bundle. */
class SavedBackStackRecord(source: Parcel) : Parcelable {
    val state: Bundle? = source.readBundle(javaClass.classLoader)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(state)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SavedBackStackRecord> = ParcelCreator(4) as Parcelable.Creator<SavedBackStackRecord>
    }
}
