/*
 * Holds the settings for a crop screen in public mutable fields and carries them between
 * components as a Parcelable. The no-argument constructor gives each field a default and converts
 * sizes given in dp to pixels with the display metrics. writeToParcel flattens every field into
 * the Parcel in one fixed sequence. The CREATOR built from ParcelCreator(10) is the way back. A
 * Parcel is read strictly in order, so the reading side must take the same fields, with the same
 * types, in the same sequence.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import com.canhub.cropper.CropImageView.CropCornerShape as AspectRatioMode
import com.canhub.cropper.CropImageView.CropShape
import com.canhub.cropper.CropImageView.Guidelines as CropScaleType
import com.canhub.cropper.CropImageView.ScaleType as CropAnchor

class CropImageOptions : Parcelable {
    @JvmField
    var fixAspectRatio: Boolean = false

    @JvmField
    var autoZoomEnabled: Boolean = false

    /**
     * Written as its enum ordinal behind a !!, so it must be non-null when writeToParcel runs or a
     * NullPointerException is thrown; cornerShape, guidelinesMode, scaleType and outputFormat have
     * the same requirement.
     */
    @JvmField
    var cropShape: CropShape? = null

    @JvmField
    var cornerShape: AspectRatioMode? = null

    @JvmField
    var aspectRatioX: Int = 0

    /**
     * Holds pixels, not dp: the default constructor stores 10 dp times the display density, e.g.
     * 20f at density 2.0; the other dp-based Float defaults follow the same rule.
     */
    @JvmField
    var borderStrokeWidth: Float = 0.0f

    @JvmField
    var guidelineStrokeWidth: Float = 0.0f

    @JvmField
    var cornerRadius: Float = 0.0f

    @JvmField
    var guidelinesMode: CropScaleType? = null

    @JvmField
    var scaleType: CropAnchor? = null

    @JvmField
    var showCropOverlay: Boolean = false

    @JvmField
    var showProgressBar: Boolean = false

    @JvmField
    var showCropHandles: Boolean = false

    @JvmField
    var multiTouchEnabled: Boolean = false

    @JvmField
    var centerMoveEnabled: Boolean = false

    @JvmField
    var maxZoom: Int = 0

    @JvmField
    var touchRadius: Float = 0.0f

    @JvmField
    var flipHorizontally: Boolean = false

    @JvmField
    var outputAspectX: Int = 0

    @JvmField
    var outputAspectY: Int = 0

    @JvmField
    var guidelineWidth: Float = 0.0f

    @JvmField
    var guidelineColor: Int = 0

    @JvmField
    var borderCornerThickness: Float = 0.0f

    @JvmField
    var borderCornerOffset: Float = 0.0f

    @JvmField
    var borderCornerLength: Float = 0.0f

    @JvmField
    var outputMaxWidth: Int = 0

    @JvmField
    var borderStrokeThickness: Float = 0.0f

    @JvmField
    var borderColor: Int = 0

    @JvmField
    var overlayColor: Int = 0

    /**
     * Pixels truncated to Int: 42 dp at density 2.625 is 110.25, stored as 110; handleHeight is
     * computed the same way.
     */
    @JvmField
    var handleWidth: Int = 0

    @JvmField
    var handleHeight: Int = 0

    @JvmField
    var minCropWidth: Int = 0

    @JvmField
    var minCropHeight: Int = 0

    @JvmField
    var maxCropWidth: Int = 0

    @JvmField
    var maxCropHeight: Int = 0

    @JvmField
    var activityTitle: CharSequence? = null

    @JvmField
    var activityMenuIconColor: Int = 0

    /**
     * May stay null, unlike the enum fields, because writeParcelable records a null marker instead
     * of dereferencing; initialCropWindowRect is handled the same way.
     */
    @JvmField
    var outputUri: Uri? = null

    @JvmField
    var outputFormat: Bitmap.CompressFormat? = null

    @JvmField
    var outputQuality: Int = 0

    @JvmField
    var rotationDegrees: Int = 0

    @JvmField
    var outputMaxHeight: Int = 0

    @JvmField
    var cropMenuCropButtonTitle: Int = 0

    @JvmField
    var saveAsPng: Boolean = false

    @JvmField
    var initialCropWindowRect: Rect? = null

    @JvmField
    var initialRotation: Int = 0

    @JvmField
    var autoZoomEnabledNow: Boolean = false

    @JvmField
    var showIntentChooser: Boolean = false

    @JvmField
    var skipCropWhenSingle: Boolean = false

    @JvmField
    var maxOutputSize: Int = 0

    @JvmField
    var allowRotation: Boolean = false

    @JvmField
    var allowFlip: Boolean = false

    @JvmField
    var cropMenuTitle: CharSequence? = null

    @JvmField
    var requestCode: Int = 0

    @JvmField
    var allowCounterRotation: Boolean = false

    @JvmField
    var allowFlipVertical: Boolean = false

    @JvmField
    var customOutputPath: String? = null

    @JvmField
    var customOptions: List<String>? = null

    constructor() {
        // Resources.getSystem() supplies the device's display metrics without needing a Context,
        // so the dp conversions below use the screen density.
        val displayMetrics = Resources.getSystem().displayMetrics
        fixAspectRatio = true
        autoZoomEnabled = true
        cropShape = CropShape.RECTANGLE
        this.cornerShape = AspectRatioMode.RECTANGLE
        aspectRatioX = -1
        borderStrokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10.0f,
            displayMetrics
        )
        guidelineStrokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            3.0f, displayMetrics
        )
        cornerRadius =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, displayMetrics)
        guidelinesMode = CropScaleType.ON_TOUCH
        scaleType = CropAnchor.FIT_CENTER
        showCropOverlay = true
        showProgressBar = true
        showCropHandles = true
        multiTouchEnabled = false
        centerMoveEnabled = true
        maxZoom = 4
        touchRadius = 0.1f
        flipHorizontally = false
        outputAspectX = 1
        outputAspectY = 1
        guidelineWidth =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, displayMetrics)
        // Alpha 170 of 255 makes this white about two-thirds opaque; borderColor uses the same
        // value.
        guidelineColor = Color.argb(170, 255, 255, 255)
        borderCornerThickness =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, displayMetrics)
        borderCornerOffset =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, displayMetrics)
        borderCornerLength =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, displayMetrics)
        outputMaxWidth = -1
        borderStrokeThickness =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, displayMetrics)
        borderColor = Color.argb(170, 255, 255, 255)
        // Black at alpha 119 of 255, a little under half opaque.
        overlayColor = Color.argb(119, 0, 0, 0)
        handleWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42.0f, displayMetrics)
            .toInt()
        handleHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42.0f, displayMetrics)
            .toInt()
        minCropWidth = 40
        minCropHeight = 40
        maxCropWidth = 99999
        maxCropHeight = 99999
        activityTitle = ""
        activityMenuIconColor = 0
        outputUri = null
        outputFormat = Bitmap.CompressFormat.JPEG
        outputQuality = 90
        rotationDegrees = 0
        outputMaxHeight = 0
        cropMenuCropButtonTitle = 1
        saveAsPng = false
        initialCropWindowRect = null
        initialRotation = -1
        autoZoomEnabledNow = true
        showIntentChooser = true
        skipCropWhenSingle = false
        maxOutputSize = 90
        allowRotation = false
        allowFlip = false
        cropMenuTitle = null
        requestCode = 0
        allowCounterRotation = false
        allowFlipVertical = false
        customOutputPath = null
        customOptions = emptyList()
    }

    // Leaves every field at its zero value
    constructor(marker: Int)

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the wire format: adding, removing or reordering a write here needs the
     * same change on the reading side, or every later field is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Booleans mostly go out as a single byte, 1 for true and 0 for false.
        parcel.writeByte(if (this.fixAspectRatio) 1.toByte() else 0)
        parcel.writeByte(if (this.autoZoomEnabled) 1.toByte() else 0)
        // An ordinal depends on the declaration order of the enum's constants, so reordering those
        // constants changes which value a stored number maps back to.
        parcel.writeInt(this.cropShape!!.ordinal)
        parcel.writeInt(this.cornerShape!!.ordinal)
        parcel.writeFloat(this.borderStrokeWidth)
        parcel.writeFloat(this.guidelineStrokeWidth)
        parcel.writeFloat(this.cornerRadius)
        parcel.writeInt(this.guidelinesMode!!.ordinal)
        parcel.writeInt(this.scaleType!!.ordinal)
        parcel.writeByte(if (this.showCropOverlay) 1.toByte() else 0)
        parcel.writeByte(if (this.showProgressBar) 1.toByte() else 0)
        parcel.writeByte(if (this.showCropHandles) 1.toByte() else 0)
        parcel.writeByte(if (this.multiTouchEnabled) 1.toByte() else 0)
        parcel.writeByte(if (this.centerMoveEnabled) 1.toByte() else 0)
        parcel.writeInt(this.maxZoom)
        parcel.writeFloat(this.touchRadius)
        parcel.writeByte(if (this.flipHorizontally) 1.toByte() else 0)
        parcel.writeInt(this.outputAspectX)
        parcel.writeInt(this.outputAspectY)
        parcel.writeFloat(this.guidelineWidth)
        parcel.writeInt(this.guidelineColor)
        parcel.writeFloat(this.borderCornerThickness)
        parcel.writeFloat(this.borderCornerOffset)
        parcel.writeFloat(this.borderCornerLength)
        parcel.writeInt(this.outputMaxWidth)
        // aspectRatioX sits here rather than beside the other aspect values; only its position in
        // the sequence matters to the reader.
        parcel.writeInt(this.aspectRatioX)
        parcel.writeFloat(this.borderStrokeThickness)
        parcel.writeInt(this.borderColor)
        parcel.writeInt(this.overlayColor)
        parcel.writeInt(this.handleWidth)
        parcel.writeInt(this.handleHeight)
        parcel.writeInt(this.minCropWidth)
        parcel.writeInt(this.minCropHeight)
        parcel.writeInt(this.maxCropWidth)
        parcel.writeInt(this.maxCropHeight)
        // TextUtils.writeToParcel accepts a null CharSequence and keeps the spans of Spanned text,
        // so titles may be null or styled.
        TextUtils.writeToParcel(this.activityTitle, parcel, i)
        parcel.writeInt(this.activityMenuIconColor)
        parcel.writeParcelable(this.outputUri, i)
        // Stored by constant name rather than ordinal, so the reader gets the format back by name.
        parcel.writeString(this.outputFormat!!.name)
        parcel.writeInt(this.outputQuality)
        parcel.writeInt(this.rotationDegrees)
        parcel.writeInt(this.outputMaxHeight)
        // The parcel holds the result of CameraStateNames.ordinalOf for this field, not the raw
        // field value, so the reader must undo that mapping.
        parcel.writeInt(CameraStateNames.ordinalOf(this.cropMenuCropButtonTitle))
        // Unlike the other booleans, saveAsPng is written as a four-byte int, so the reader must
        // read an int at this position.
        parcel.writeInt(if (this.saveAsPng) 1 else 0)
        parcel.writeParcelable(this.initialCropWindowRect, i)
        parcel.writeInt(this.initialRotation)
        parcel.writeByte(if (this.autoZoomEnabledNow) 1.toByte() else 0)
        parcel.writeByte(if (this.showIntentChooser) 1.toByte() else 0)
        parcel.writeByte(if (this.skipCropWhenSingle) 1.toByte() else 0)
        parcel.writeInt(this.maxOutputSize)
        parcel.writeByte(if (this.allowRotation) 1.toByte() else 0)
        parcel.writeByte(if (this.allowFlip) 1.toByte() else 0)
        TextUtils.writeToParcel(this.cropMenuTitle, parcel, i)
        parcel.writeInt(this.requestCode)
        parcel.writeByte(if (this.allowCounterRotation) 1.toByte() else 0)
        parcel.writeByte(if (this.allowFlipVertical) 1.toByte() else 0)
        parcel.writeString(this.customOutputPath)
        parcel.writeStringList(this.customOptions)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CropImageOptions> = ParcelCreator(10) as Parcelable.Creator<CropImageOptions>
    }
}
