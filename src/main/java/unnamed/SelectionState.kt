package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * A saved set of entries (ParcelCreator kind 13): active and added ids, the back stack with its
 * index, the primary id, keyed items and labelled counts.
 */
class SelectionState : Parcelable {
    var activeIds: ArrayList<String>? = null
    var addedIds: ArrayList<String>? = null
    var backStack: Array<SavedBackStackRecord>? = null
    var backStackIndex: Int = 0
    var primaryId: String? = null
    var itemKeys: ArrayList<String>? = ArrayList()
    var items: ArrayList<ParcelableItem>? = ArrayList()
    var labelledCounts: ArrayList<LabelledCount>? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(activeIds)
        dest.writeStringList(addedIds)
        dest.writeTypedArray(backStack, flags)
        dest.writeInt(backStackIndex)
        dest.writeString(primaryId)
        dest.writeStringList(itemKeys)
        dest.writeTypedList(items)
        dest.writeTypedList(labelledCounts)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SelectionState> = ParcelCreator(13) as Parcelable.Creator<SelectionState>
    }
}
