/*
 * A parcelable bag of layout and styling values for a small view. writeToParcel flattens it in one
 * fixed field order, and the kind-6 creator must read the values back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

/**
 * Display settings of a small view (ParcelCreator kind 6). Boxed fields travel through
 * writeSerializable so that null round-trips.
 */
class DisplayOptions : Parcelable {
    /**
     * Plain Int fields default to 0 and go out through writeInt; only the nullable fields can
     * carry an unset value.
     */
    var gravity: Int = 0
    var paddingStart: Int? = null
    var paddingTop: Int? = null
    var paddingEnd: Int? = null
    var paddingBottom: Int? = null
    var marginStart: Int? = null
    var marginTop: Int? = null
    var marginEnd: Int? = null
    var alpha: Int = 0
    var title: String? = null
    var maxWidth: Int = 0
    var maxHeight: Int = 0
    var minHeight: Int = 0
    var subtitle: String? = null
    var hint: String? = null
    var orientation: Int = 0
    var iconTintColor: Int? = null
    var iconSizeDp: Int? = null
    var cornerRadiusDp: Int? = null
    var strokeWidthDp: Int? = null
    var elevationDp: Int? = null
    var textSizeSp: Int? = null
    var textColor: Int? = null
    var dividerColor: Int? = null
    var backgroundColor: Int? = null
    var rippleColor: Int? = null
    var isVisible: Boolean? = null
    /**
     * Locale is Serializable, so it shares the writeSerializable path with the boxed values.
     */
    var locale: Locale? = null
    var isRtl: Boolean? = null

    /** Leaves every field at its zero value. */
    constructor(marker: Int)

    /**
     * Zero: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This sequence is the wire format of 29 values; moving a value or inserting a new one
        // shifts every value after it for the reader.
        dest.writeInt(gravity)
        dest.writeSerializable(paddingStart)
        dest.writeSerializable(paddingTop)
        dest.writeSerializable(paddingEnd)
        dest.writeSerializable(paddingBottom)
        dest.writeSerializable(marginStart)
        dest.writeSerializable(marginTop)
        dest.writeSerializable(marginEnd)
        dest.writeInt(alpha)
        dest.writeString(title)
        dest.writeInt(maxWidth)
        dest.writeInt(maxHeight)
        dest.writeInt(minHeight)
        dest.writeString(subtitle)
        dest.writeString(hint)
        dest.writeInt(orientation)
        dest.writeSerializable(iconTintColor)
        dest.writeSerializable(iconSizeDp)
        dest.writeSerializable(cornerRadiusDp)
        dest.writeSerializable(strokeWidthDp)
        dest.writeSerializable(elevationDp)
        dest.writeSerializable(textSizeSp)
        dest.writeSerializable(textColor)
        dest.writeSerializable(dividerColor)
        dest.writeSerializable(backgroundColor)
        dest.writeSerializable(rippleColor)
        // Boolean? goes through writeSerializable like the Int fields, so null, true and false all
        // stay distinct.
        dest.writeSerializable(isVisible)
        dest.writeSerializable(locale)
        dest.writeSerializable(isRtl)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayOptions> = ParcelCreator(6) as Parcelable.Creator<DisplayOptions>
    }
}
