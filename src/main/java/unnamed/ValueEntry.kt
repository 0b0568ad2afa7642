package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * A view's saved animation state after the parent state (ParcelCreator kind 19): name, progress,
 * whether it was playing (an int, 1 for yes), assets folder, repeat mode and repeat count.
 */
class ValueEntry(source: Parcel) : View.BaseSavedState(source) {
    var name: String? = null
    var progress: Float = 0f
    var isPlaying: Boolean = false
    var assetsFolder: String? = null
    var repeatMode: Int = 0
    var repeatCount: Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(name)
        out.writeFloat(progress)
        out.writeInt(if (isPlaying) 1 else 0)
        out.writeString(assetsFolder)
        out.writeInt(repeatMode)
        out.writeInt(repeatCount)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ValueEntry> = ParcelCreator(19) as Parcelable.Creator<ValueEntry>
    }
}
