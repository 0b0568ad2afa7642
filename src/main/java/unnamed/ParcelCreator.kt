/*
 * Each type code pairs one class in createFromParcel with the same class in newArray, so a CREATOR
 * built as ParcelCreator(n), as IntentSenderData does with 17, gets both reading and typed arrays.
 * Reads follow a fixed field order that must match the class's writeToParcel, because a Parcel has
 * no field names and one extra or missing read shifts every later value. Some codes read fields
 * here, some hand the parcel to the class's own constructor, and some delegate to a library
 * creator. Codes outside 0 to 28 fall to FallbackParcel.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.databinding.ObservableFloat as FloatValue
import androidx.versionedparcelable.ParcelImpl
import com.aldania.client.connection.responseModels.outstation.AgentPricingDetail
import com.aldania.client.connection.responseModels.outstation.GetAgent
import com.canhub.cropper.CropImageView.CropCornerShape
import com.canhub.cropper.CropImageView.CropShape
import com.canhub.cropper.CropImageView.Guidelines as CropGuidelines
import com.canhub.cropper.CropImageView.ScaleType as CropScaleType
import java.util.Locale

/** Общий создатель Parcelable для нескольких классов; [type] выбирает, какой класс создаётся. */
class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Every branch dereferences parcel with !!, so a null parcel throws NullPointerException
     * whatever the type.
     */
    override fun createFromParcel(parcel: Parcel?): Any? {
        return when (type) {
            0 -> IntHolder().apply { value = parcel!!.readInt() }
            // Delegates to the library creator, so the layout is whatever ActivityResult itself
            // writes.
            1 -> ActivityResult.CREATOR.createFromParcel(parcel!!)
            // Each nullable number is preceded by a presence int: 0 means null and nothing more is
            // read for that field, and anything else means the value follows. For example, the
            // ints 1, 42 give 42, while a single 0 gives null and the next read already belongs to
            // the next field. Strings carry no marker because readString returns null itself, and
            // the final GetAgent uses the same marker before its own fields.
            2 -> AgentPricingDetail(
                if (parcel!!.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) GetAgent.CREATOR.createFromParcel(parcel) else null
            )

            // The constructor gets the parcel before the flag byte is read, so whatever it reads
            // comes before the flag; any nonzero byte, not just 1, gives true.
            3 -> FlagHolder(parcel!!).apply { this.flag = parcel.readByte().toInt() != 0 }
            // Types 4 and 5 leave all field reading to the class constructors.
            4 -> SavedBackStackRecord(parcel!!)
            5 -> ParcelableItem(parcel!!)
            // Every one of these defaults is overwritten by a read further down (alpha, the three
            // size limits and isVisible), so none of them survives a complete read.
            6 -> DisplayOptions(0).apply {
                this.alpha = 255
                this.maxWidth = -2
                this.maxHeight = -2
                this.minHeight = -2
                this.isVisible = true
                this.gravity = parcel!!.readInt()
                // Boxed values travel as Serializable, so a null written by writeSerializable
                // reads back as null; the cast throws if another type was written.
                this.paddingStart = parcel.readSerializable() as Int?
                this.paddingTop = parcel.readSerializable() as Int?
                this.paddingEnd = parcel.readSerializable() as Int?
                this.paddingBottom = parcel.readSerializable() as Int?
                this.marginStart = parcel.readSerializable() as Int?
                this.marginTop = parcel.readSerializable() as Int?
                this.marginEnd = parcel.readSerializable() as Int?
                this.alpha = parcel.readInt()
                this.title = parcel.readString()
                this.maxWidth = parcel.readInt()
                this.maxHeight = parcel.readInt()
                this.minHeight = parcel.readInt()
                this.subtitle = parcel.readString()
                this.hint = parcel.readString()
                this.orientation = parcel.readInt()
                this.iconTintColor = parcel.readSerializable() as Int?
                this.iconSizeDp = parcel.readSerializable() as Int?
                this.cornerRadiusDp = parcel.readSerializable() as Int?
                this.strokeWidthDp = parcel.readSerializable() as Int?
                this.elevationDp = parcel.readSerializable() as Int?
                this.textSizeSp = parcel.readSerializable() as Int?
                this.textColor = parcel.readSerializable() as Int?
                this.dividerColor = parcel.readSerializable() as Int?
                this.backgroundColor = parcel.readSerializable() as Int?
                this.rippleColor = parcel.readSerializable() as Int?
                this.isVisible = parcel.readSerializable() as Boolean?
                this.locale = parcel.readSerializable() as Locale?
                this.isRtl = parcel.readSerializable() as Boolean?
            }

            7 -> FloatListHolder(parcel!!).apply {
                this.valueFrom = parcel.readFloat()
                this.valueTo = parcel.readFloat()
                this.values = ArrayList()
                // readList appends into the list created just above, so values holds only what the
                // parcel carried.
                parcel.readList(this.values, Float::class.javaObjectType.classLoader)
                this.stepSize = parcel.readFloat()
                // Only the first element of the boolean array is kept; a null array throws on !!,
                // and an empty one throws ArrayIndexOutOfBoundsException.
                this.hasFocus = parcel.createBooleanArray()!![0]
            }

            // The wire order is the first, second and third pair, then the timestamp, then an int,
            // while the constructor takes the timestamp before the third pair; reading into locals
            // first keeps the wire order intact.
            8 -> {
                val firstPair: IndexedPair? = parcel!!.readParcelable(IndexedPair::class.java.classLoader)
                val secondPair: IndexedPair? = parcel.readParcelable(IndexedPair::class.java.classLoader)
                val thirdPair: IndexedPair? = parcel.readParcelable(IndexedPair::class.java.classLoader)
                val timestamp: TimestampValue? = parcel.readParcelable(TimestampValue::class.java.classLoader)
                CompositeItem(firstPair, secondPair, timestamp, thirdPair, parcel.readInt())
            }

            // The two Uris and two Rects read back as null when null was written, but the float
            // array must be present or !! throws; the exception travels as Serializable.
            9 -> CropImageResult(
                parcel!!.readParcelable(Uri::class.java.classLoader),
                parcel.readParcelable(Uri::class.java.classLoader),
                parcel.readSerializable() as Exception?,
                parcel.createFloatArray()!!,
                parcel.readParcelable(Rect::class.java.classLoader),
                parcel.readParcelable(Rect::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt()
            )

            10 -> CropImageOptions(0).apply {
                this.fixAspectRatio = parcel!!.readByte().toInt() != 0
                this.autoZoomEnabled = parcel.readByte().toInt() != 0
                // Enums travel as ordinals: an int of 1 selects the second constant of values(),
                // and an int past the last constant throws, so reordering any of these enum
                // classes breaks parcels written before the change.
                this.cropShape = CropShape.values()[parcel.readInt()]
                this.cornerShape = CropCornerShape.values()[parcel.readInt()]
                this.borderStrokeWidth = parcel.readFloat()
                this.guidelineStrokeWidth = parcel.readFloat()
                this.cornerRadius = parcel.readFloat()
                this.guidelinesMode = CropGuidelines.values()[parcel.readInt()]
                this.scaleType = CropScaleType.values()[parcel.readInt()]
                this.showCropOverlay = parcel.readByte().toInt() != 0
                this.showProgressBar = parcel.readByte().toInt() != 0
                this.showCropHandles = parcel.readByte().toInt() != 0
                this.multiTouchEnabled = parcel.readByte().toInt() != 0
                this.centerMoveEnabled = parcel.readByte().toInt() != 0
                this.maxZoom = parcel.readInt()
                this.touchRadius = parcel.readFloat()
                this.flipHorizontally = parcel.readByte().toInt() != 0
                this.outputAspectX = parcel.readInt()
                this.outputAspectY = parcel.readInt()
                this.guidelineWidth = parcel.readFloat()
                this.guidelineColor = parcel.readInt()
                this.borderCornerThickness = parcel.readFloat()
                this.borderCornerOffset = parcel.readFloat()
                this.borderCornerLength = parcel.readFloat()
                this.outputMaxWidth = parcel.readInt()
                this.aspectRatioX = parcel.readInt()
                this.borderStrokeThickness = parcel.readFloat()
                this.borderColor = parcel.readInt()
                this.overlayColor = parcel.readInt()
                this.handleWidth = parcel.readInt()
                this.handleHeight = parcel.readInt()
                this.minCropWidth = parcel.readInt()
                this.minCropHeight = parcel.readInt()
                this.maxCropWidth = parcel.readInt()
                this.maxCropHeight = parcel.readInt()
                // CHAR_SEQUENCE_CREATOR reads the form TextUtils.writeToParcel writes, which can
                // carry spans as well as plain text.
                this.activityTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                this.activityMenuIconColor = parcel.readInt()
                this.outputUri = parcel.readParcelable(Uri::class.java.classLoader)
                // The format travels by name; a null string throws on !!, and an unknown name
                // makes valueOf throw IllegalArgumentException.
                this.outputFormat = Bitmap.CompressFormat.valueOf(parcel.readString()!!)
                this.outputQuality = parcel.readInt()
                this.rotationDegrees = parcel.readInt()
                this.outputMaxHeight = parcel.readInt()
                // The int indexes the array returned by EnumUtils.ordinals(5), and a value outside
                // it throws.
                this.cropMenuCropButtonTitle = EnumUtils.ordinals(5)[parcel.readInt()]
                this.saveAsPng = parcel.readByte().toInt() != 0
                this.initialCropWindowRect = parcel.readParcelable(Rect::class.java.classLoader)
                this.initialRotation = parcel.readInt()
                this.autoZoomEnabledNow = parcel.readByte().toInt() != 0
                this.showIntentChooser = parcel.readByte().toInt() != 0
                this.skipCropWhenSingle = parcel.readByte().toInt() != 0
                this.maxOutputSize = parcel.readInt()
                this.allowRotation = parcel.readByte().toInt() != 0
                this.allowFlip = parcel.readByte().toInt() != 0
                this.cropMenuTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                this.requestCode = parcel.readInt()
                this.allowCounterRotation = parcel.readByte().toInt() != 0
                this.allowFlipVertical = parcel.readByte().toInt() != 0
                this.customOutputPath = parcel.readString()
                // createStringArrayList returns null when a null list was written, so
                // customOptions may be null.
                this.customOptions = parcel.createStringArrayList()
            }

            11 -> TimestampValue(parcel!!.readLong())

            12 -> LabelledCount().also {
                it.label = parcel!!.readString()
                it.count = parcel.readInt()
            }

            // primaryId, itemKeys and items start as null or empty lists, and each is then
            // replaced by a read below, so after a complete read they hold what the parcel
            // carried, possibly null.
            13 -> SelectionState().apply {
                this.primaryId = null
                this.itemKeys = ArrayList()
                this.items = ArrayList()
                this.activeIds = parcel!!.createStringArrayList()
                this.addedIds = parcel.createStringArrayList()
                // Back stack entries are decoded with SavedBackStackRecord.CREATOR, the same
                // creator as type code 4.
                this.backStack = parcel.createTypedArray(SavedBackStackRecord.CREATOR)
                this.backStackIndex = parcel.readInt()
                this.primaryId = parcel.readString()
                this.itemKeys = parcel.createStringArrayList()
                // Typed lists read count-prefixed entries with each class's CREATOR, and a list
                // written as null reads back as null.
                this.items = parcel.createTypedArrayList(ParcelableItem.CREATOR)
                this.labelledCounts = parcel.createTypedArrayList(LabelledCount.CREATOR)
            }

            14 -> SavedFragmentState(parcel!!)
            // The constructor receives the parcel first, so the name string follows whatever it
            // reads.
            15 -> NamedValue(parcel!!).apply {
                this.name = parcel.readString()
            }

            // Only the leading int has a presence marker, where 0 gives null; the four strings
            // rely on readString for null.
            16 -> GetAgent(
                if (parcel!!.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            // The IntentSender is mandatory and !! throws if null was written; the Intent may be
            // null, and the two ints follow in write order.
            17 -> IntentSenderData(
                parcel!!.readParcelable(IntentSender::class.java.classLoader)!!,
                parcel.readParcelable(Intent::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt()
            )

            // enabled is true only for exactly 1, so an int of 2 gives false, unlike type 3, where
            // any nonzero byte counts.
            18 -> IntRange2().apply {
                this.start = parcel!!.readInt()
                this.end = parcel.readInt()
                this.enabled = parcel.readInt() == 1
            }

            // As with type 3, the constructor receives the parcel first; isPlaying then follows
            // the exact-1 rule of type 18.
            19 -> ValueEntry(parcel!!).apply {
                this.name = parcel.readString()
                this.progress = parcel.readFloat()
                this.isPlaying = parcel.readInt() == 1
                this.assetsFolder = parcel.readString()
                this.repeatMode = parcel.readInt()
                this.repeatCount = parcel.readInt()
            }

            // readValue reads a type-tagged value, so a null written with writeValue comes back as
            // null; a value that is not an Int makes the cast throw.
            20 -> IntegerValue(parcel!!).apply { value = parcel.readValue(this.javaClass.classLoader) as Int? }
            // Kotlin evaluates arguments left to right, so the first int read becomes the first
            // argument of of.
            21 -> IndexedPair.of(parcel!!.readInt(), parcel.readInt())
            22 -> NavBackStackEntryState(parcel!!)
            23 -> ParcelableAssignment().apply {
                this.field = parcel!!.readInt()
                // item is read with the ParcelableAssignment class loader, which must be able to
                // load the class of the written item.
                this.item = parcel.readParcelable(ParcelableAssignment::class.java.classLoader)
            }

            24 -> IndexHolder(parcel!!).apply { this.index = parcel.readInt() }
            25 -> ObservableBoolean(parcel!!.readInt() == 1)
            26 -> FloatValue(parcel!!.readFloat())
            27 -> IntValue().apply { this.value = parcel!!.readInt() }
            // Delegates to the ParcelImpl creator from versionedparcelable, which owns that
            // layout.
            28 -> ParcelImpl.CREATOR.createFromParcel(parcel!!)
            else -> FallbackParcel(parcel!!)
        }
    }

    /**
     * Each branch returns a null-filled array whose element class matches what createFromParcel
     * builds for the same code, including the FallbackParcel default, so typed array reads get the
     * right component type; a size of 0 yields an empty array.
     */
    override fun newArray(size: Int): Array<out Any?>? {
        return when (type) {
            0 -> arrayOfNulls<IntHolder>(size)
            1 -> arrayOfNulls<ActivityResult>(size)
            2 -> arrayOfNulls<AgentPricingDetail>(size)
            3 -> arrayOfNulls<FlagHolder>(size)
            4 -> arrayOfNulls<SavedBackStackRecord>(size)
            5 -> arrayOfNulls<ParcelableItem>(size)
            6 -> arrayOfNulls<DisplayOptions>(size)
            7 -> arrayOfNulls<FloatListHolder>(size)
            8 -> arrayOfNulls<CompositeItem>(size)
            9 -> arrayOfNulls<CropImageResult>(size)
            10 -> arrayOfNulls<CropImageOptions>(size)
            11 -> arrayOfNulls<TimestampValue>(size)
            12 -> arrayOfNulls<LabelledCount>(size)
            13 -> arrayOfNulls<SelectionState>(size)
            14 -> arrayOfNulls<SavedFragmentState>(size)
            15 -> arrayOfNulls<NamedValue>(size)
            16 -> arrayOfNulls<GetAgent>(size)
            17 -> arrayOfNulls<IntentSenderData>(size)
            18 -> arrayOfNulls<IntRange2>(size)
            19 -> arrayOfNulls<ValueEntry>(size)
            20 -> arrayOfNulls<IntegerValue>(size)
            21 -> arrayOfNulls<IndexedPair>(size)
            22 -> arrayOfNulls<NavBackStackEntryState>(size)
            23 -> arrayOfNulls<ParcelableAssignment>(size)
            24 -> arrayOfNulls<IndexHolder>(size)
            25 -> arrayOfNulls<ObservableBoolean>(size)
            26 -> arrayOfNulls<FloatValue>(size)
            27 -> arrayOfNulls<IntValue>(size)
            28 -> arrayOfNulls<ParcelImpl>(size)
            else -> arrayOfNulls<FallbackParcel>(size)
        }
    }
}
