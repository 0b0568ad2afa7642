package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * A saved navigation back-stack entry (ParcelCreator kind 22): its id, its destination id, its
 * arguments and its saved state. The navigation library's own class is internal to it.
 */
class NavBackStackEntryState(source: Parcel) : Parcelable {
    val id: String? = source.readString()
    val destinationId: Int = source.readInt()
    val args: Bundle? = source.readBundle(javaClass.classLoader)
    val savedState: Bundle? = source.readBundle(javaClass.classLoader)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(destinationId)
        dest.writeBundle(args)
        dest.writeBundle(savedState)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<NavBackStackEntryState> =
            ParcelCreator(22) as Parcelable.Creator<NavBackStackEntryState>
    }
}
