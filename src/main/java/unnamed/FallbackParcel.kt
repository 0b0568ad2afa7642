package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/** What ParcelCreator makes for a kind it does not know. It reads its whole content from the parcel itself; the code names no fields, so it is kept as one Bundle. */
class FallbackParcel(source: Parcel) : Parcelable {
    val state: Bundle? = source.readBundle(javaClass.classLoader)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(state)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FallbackParcel> = ParcelCreator(-1) as Parcelable.Creator<FallbackParcel>
    }
}
