/*
 * Implements many unrelated callback and writer interfaces in one class. Each instance holds one
 * target object and one kind number, and most methods cast target to the type they need, so an
 * instance only works for methods whose target type matches the constructor used. Protobuf field
 * writers forward to a CodedOutput, and menu, insets and address callbacks forward to their
 * presenter or view. Retrofit callbacks resume a coroutine continuation, and content methods wrap
 * a ContentInfo.Builder or ContentProviderClient. A wrong target type fails with
 * ClassCastException, and a null one with NullPointerException at the !! checks.
 */
package unnamed

import android.animation.Animator
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.res.AssetManager
import android.database.Cursor
import android.media.Image
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.preference.PreferenceManager
import android.view.ContentInfo
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuPresenterCallback
import androidx.appcompat.view.menu.SubMenuBuilder as SubMenuModel
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks as DeviceQuirkRegistry
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.core.Logger
import androidx.camera.core.impl.utils.futures.FutureCallback as FutureResultCallback
import androidx.core.view.ContentInfoCompat as ContentPayload
import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsListener
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import androidx.recyclerview.widget.RecyclerView.Adapter as RecyclerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.load.data.DataFetcher as ResourceFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.model.AssetUriLoader as AssetPathLoader
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory as AssetFetcherSource
import com.bumptech.glide.load.model.ModelLoader as DataLoader
import com.bumptech.glide.load.model.ModelLoaderFactory as LoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import com.canhub.cropper.CropImageView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener as PaddedInsetsListener
import com.google.android.material.internal.ViewUtils.RelativePadding as InitialPadding
import com.google.gson.JsonIOException as TypeConstructionException
import com.google.gson.internal.ObjectConstructor as InstanceConstructor
import com.aldania.client.drawer.confirmDestination.ConfirmDestinationFragment

import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.EnumSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call as HttpCall
import retrofit2.Callback as ResponseCallback
import retrofit2.HttpException as HttpError
import retrofit2.Response as HttpResponse

class FieldAdapter : MenuPresenterCallback, InstanceSupplier, LoaderFactory<Uri, InputStream>, AssetFetcherSource<InputStream>, AddressPickListener, InstanceConstructor<Any>, WindowInsetsListener, FieldWriter, ResponseCallback<Any?>, ActionListener, ProviderQuery, ContentInfoBuilder, SuccessContinuation<Any?, Void>, PaddedInsetsListener, FutureResultCallback<Any?> {
    /**
     * Set by every constructor. The specialised constructors fix it to 0, 16, 20, 21, 22 or 29;
     * the rest take it from the caller. Within this class it only steers the kind-taking
     * constructor and onAction.
     */
    val kind: Int
    /**
     * Stays null unless a constructor sets it, as with the (kind, flag) constructor. Methods using
     * !! then throw, while close and query accept null.
     */
    var target: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.target = value
    }
    constructor(view: CropImageView?, cropImageView: CropImageView?) {
        this.kind = 22
        this.target = cropImageView
    }
    constructor(output: CodedOutput) {
        this.kind = 16
        java.util.Objects.requireNonNull(output, "output")
        this.target = output
        // Registers this adapter as the output's writer. writeGroup and writeMessage hand
        // output.writer to schema.writeTo, so nested fields come back through these same write
        // methods.
        output.writer = this
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 24 stores the result of looking up SmallDisplaySizeQuirk and kind 27 stores a fresh
        // plain object. Every other kind builds a composite info factory from two factories.
        when (kind) {
            24 -> {
                target = DeviceQuirkRegistry.get(SmallDisplaySizeQuirk::class.java)
            }
            27 -> {
                target = Any()
            }
            else -> {
                // use the descriptor-based factory when it is on the classpath
                val descriptorFactory: InfoFactory? = try {
                    // Any exception here, such as the class being absent or the result not being
                    // an InfoFactory, leaves descriptorFactory set to the shared fallbackProvider.
                    Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as InfoFactory?
                } catch (e: Exception) {
                    fallbackProvider
                }
                val protobufProvider: InfoFactory? = DefaultInfoFactory.shared
                val composite = CompositeInfoFactory()
                // The shared default factory sits first and the descriptor or fallback factory
                // second; both slots are typed nullable.
                composite.factories = arrayOf(protobufProvider, descriptorFactory)
                val charset: Charset = Charsets.UTF_8

                target = composite
            }
        }
    }

    constructor(builder: KeysetManagerBuilder) {
        this.kind = 0
        val context = builder.context as Context?
        val keysetName = builder.keysetName as String?
        val prefFileName = builder.prefFileName as String?
        if (keysetName == null) {
            // Only keysetName is checked explicitly. A null context fails next at !!, and a null
            // prefFileName selects the default shared preferences.
            throw IllegalArgumentException("keysetName cannot be null")
        }
        val applicationContext = context!!.applicationContext
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit()
        }
        // getKeysetHandle later reads from this store.
        this.target = builder.manager as KeysetStore?
    }

    constructor(request: PendingUpdate?, s: String?) {
        this.kind = 21
        this.target = request
    }

    constructor(context: Context, uri: Uri) {
        this.kind = 29
        // This is null when no provider matches uri, and close and query both tolerate that.
        this.target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(data: ClipData?, flags: Int) {
        this.kind = 20
        // The ClipData must be non-null. setFlags, setLinkUri and setExtras can still change the
        // builder before buildContentInfo.
        this.target = ContentInfo.Builder(data!!, flags)
    }

    /**
     * A group is a start-group tag (wire type 3), then the message's fields, then an end-group tag
     * (wire type 4) with the same field number. It has no length prefix.
     */
    fun writeGroup(fieldNumber: Int, o: Any?, schema: MessageSchema) {
        o as ProtoMessage?
        val output = target as CodedOutput?
        output!!.writeTag(fieldNumber, 3)
        schema.writeTo(o, output.writer)
        output.writeTag(fieldNumber, 4)
    }

    /**
     * A Retrofit failure resumes the suspended caller by throwing e at its suspension point.
     */
    override fun onFailure(call: HttpCall<Any?>, e: Throwable) {
        (target as CancellableContinuation<Any?>?)!!.resumeWithException(e)
    }

    fun writeInt32(fieldNumber: Int, value: Int) {
        val output = target as CodedOutput?
        output!!.writeInt32(fieldNumber, value)
    }

    /**
     * Returns false without recording anything when handed the presenter's own menu. Otherwise it
     * stores the submenu item's id in openSubMenuId and lets the presenter's callback decide,
     * defaulting to false when there is none.
     */
    override fun onOpenSubMenu(subMenu: MenuModel): Boolean {
        val presenter = target as PopupMenuPresenter?
        val menu = presenter!!.menu
        if (subMenu === menu) {
            return false
        }
        subMenu as SubMenuModel?
        val itemId = subMenu!!.item.itemId
        presenter.openSubMenuId = itemId
        val callback = presenter.callback
        return if (callback != null) callback.onOpenSubMenu(subMenu) else false
    }

    /**
     * Passes the value unchanged to writeUInt64, with no zigzag step, so a negative value goes out
     * with its full two's-complement bits.
     */
    fun writeInt64(fieldNumber: Int, value: Long) {
        (target as CodedOutput?)!!.writeUInt64(fieldNumber, value)
    }

    /**
     * Length-delimited (wire type 2): the tag, then the size from serializedSize, then the body.
     * The size must equal what schema.writeTo emits, or readers mis-parse the fields that follow.
     */
    fun writeMessage(fieldNumber: Int, o: Any?, schema: MessageSchema) {
        val output = target as CodedOutput?
        val message = o as ProtoMessage?
        output!!.writeTag(fieldNumber, 2)
        output.writeUInt32NoTag(message!!.serializedSize(schema))
        schema.writeTo(message, output.writer)
    }

    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (target as CodedOutput?)!!.writeFixed32(fieldNumber, value)
    }

    fun writeSFixed64(fieldNumber: Int, value: Long) {
        (target as CodedOutput?)!!.writeFixed64(fieldNumber, value)
    }

    /**
     * Builds an empty EnumSet from the first type argument; for EnumSet<Color> this gives
     * EnumSet.noneOf(Color). A raw EnumSet, or an argument that is not a plain class such as a
     * wildcard, throws. A null target throws NullPointerException at type!!.
     */
    override fun construct(): Any {
        val type = target as Type?
        if (type is ParameterizedType) {
            val argument = type.getActualTypeArguments()[0]
            if (argument is Class<*>) {
                @Suppress("UNCHECKED_CAST")
                return EnumSet.noneOf(argument as Class<Nothing>)
            }
        }
        throw TypeConstructionException("Invalid EnumSet type: " + type!!.toString())
    }

    // zigzag encoding
    fun writeSInt32(fieldNumber: Int, value: Int) {
        (target as CodedOutput?)!!.writeUInt32(fieldNumber, value shr 31 xor (value shl 1))
    }

    // zigzag encoding
    fun writeSInt64(fieldNumber: Int, value: Long) {
        (target as CodedOutput?)!!.writeUInt64(fieldNumber, value shr 63 xor (value shl 1))
    }

    fun writeUInt32(fieldNumber: Int, value: Int) {
        (target as CodedOutput?)!!.writeUInt32(fieldNumber, value)
    }

    fun writeUInt64(fieldNumber: Int, value: Long) {
        (target as CodedOutput?)!!.writeUInt64(fieldNumber, value)
    }

    /**
     * Passes this adapter in as the fetcher factory, so buildFetcher supplies the stream fetcher
     * for each asset path.
     */
    override fun build(registry: LoaderRegistry): DataLoader<Uri, InputStream> {
        return AssetPathLoader(target as AssetManager?, this)
    }

    /**
     * Kind 14 reads the sheet's input text and passes it to callbacks.onSubmit, skipping silently
     * when either is null. Other kinds expect target to be an InputPanel.
     */
    override fun onAction() {
        when (kind) {
            14 -> {
                val sheet = target as InputSheet?
                val text = Views.textOf(sheet!!.input)
                val callbacks = sheet.callbacks
                if (callbacks != null) {
                    val listener = callbacks.onSubmit
                    if (listener != null) {
                        listener.accept(text)
                    }
                }
            }
            else -> {
                val panel = target as InputPanel?
                Views.textOf(panel!!.input)
            }
        }
    }

    companion object {
        val LOCK = Any()
        /**
         * Used when the descriptor factory cannot be loaded by reflection; one instance is shared
         * by all adapters.
         */
        val fallbackProvider = DefaultInfoFactory(1)

        /**
         * Wraps a non-hierarchical CollectionInfo under kind 2, passing rowCount, columnCount and
         * selectionMode through to obtain.
         */
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): FieldAdapter {
            return FieldAdapter(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), 2)
        }
    }

    /**
     * Builds the platform ContentInfo, including any flags, link and extras set earlier, and wraps
     * it in its compat form.
     */
    override fun buildContentInfo(): ContentPayload {
        return ContentPayload.toContentInfoCompat((target as ContentInfo.Builder?)!!.build())
    }

    /**
     * Closing a submenu first closes its root menu with false. The original menu is then reported
     * to the presenter's callback when one is set.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        if (menu is SubMenuModel) {
            menu.rootMenu.close(false)
        }
        val callback = (target as PopupMenuPresenter?)!!.callback
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing)
        }
    }

    override fun setLinkUri(uri: Uri?) {
        (target as ContentInfo.Builder?)!!.setLinkUri(uri)
    }

    /**
     * Releases the acquired provider client; a null target makes this a no-op.
     */
    override fun close() {
        val client = target as ContentProviderClient?
        client?.release()
    }

    override fun buildFetcher(manager: AssetManager?, path: String?): ResourceFetcher<InputStream> {
        return StreamAssetPathFetcher(manager, path)
    }

    /**
     * The bottom inset is stored whenever bottom padding is enabled, but only a left or right
     * change (with that side's padding enabled) triggers relayout. Running menu and mode animators
     * are cancelled before the cutout, FAB and action menu are repositioned. Example: with left
     * padding on, a left inset going from 0 to 48 gives leftChanged 1 and a relayout. A
     * bottom-only change does not. Insets are returned unconsumed.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsCompat, padding: InitialPadding): InsetsCompat {
        val bar = target as InsetsBar?
        if (bar!!.paddingBottomSystemWindowInsets) {
            bar.bottomInset = insets.systemWindowInsetBottom
        }
        var enabled = bar.paddingLeftSystemWindowInsets
        var changed = true
        val leftChanged: Int
        if (enabled) {
            leftChanged = if (bar.leftInset != insets.systemWindowInsetLeft) 1 else 0
            bar.leftInset = insets.systemWindowInsetLeft
        } else {
            leftChanged = 0
        }
        enabled = bar.paddingRightSystemWindowInsets
        val rightChanged: Int
        if (enabled) {
            // changed starts true and is cleared only when the right inset is unchanged. So
            // rightChanged is 1 exactly when right padding is enabled and the value differs.
            if (bar.rightInset == insets.systemWindowInsetRight) {
                changed = false
            }
            rightChanged = if (changed) 1 else 0
            bar.rightInset = insets.systemWindowInsetRight
        } else {
            rightChanged = 0
        }
        if (leftChanged != 0 || rightChanged != 0) {
            val animator: Animator? = bar.menuAnimator
            animator?.cancel()
            val animator2: Animator? = bar.modeAnimator
            animator2?.cancel()
            bar.setCutoutStateAndTranslateFab()
            bar.setActionMenuViewPosition()
        }
        return insets
    }

    /**
     * Returns null when no client was acquired or the provider call throws RemoteException. The
     * selection is fixed to query = ?, with selectionArgs supplying the value.
     */
    override fun query(uri: Uri?, projection: Array<String?>?, selectionArgs: Array<String?>?): Cursor? {
        val client = target as ContentProviderClient?
            ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            null
        }
    }

    /**
     * Acts only while the fragment is added and has a context: it emits the address text, moves
     * the camera to latLng at zoom 16, then emits the coordinates. Otherwise the pick is dropped.
     * tryEmit results are ignored, so an emission that cannot proceed without suspending is lost.
     */
    override fun onAddressPicked(latLng: LatLng, address: String) {
        val presenter = target as ConfirmDestinationPresenter?
        val confirmDestinationFragment: Fragment? = presenter!!.attachedView() as ConfirmDestinationFragment?
        val activity: FragmentActivity? = null
        if ((if (confirmDestinationFragment!!.isAdded) confirmDestinationFragment.requireContext() else null) != null) {
            presenter.addressUpdates.tryEmit(address)
            val map: GoogleMap? = presenter.map
            val fragment: Fragment? = presenter.attachedView() as ConfirmDestinationFragment?
            MapCameraUtils.moveCamera(map, latLng, 16.0f, if (fragment!!.isAdded) fragment.requireActivity() else activity)
            presenter.locationUpdates.tryEmit(latLng)
        }
    }

    override fun setFlags(flags: Int) {
        (target as ContentInfo.Builder?)!!.setFlags(flags)
    }

    /**
     * buffer, pixelStride and rowStride all read straight from the Image.Plane held as target.
     */
    fun getBuffer(): ByteBuffer {
        return (target as Image.Plane?)!!.buffer
    }

    override fun teardown() {
    }

    /**
     * Builds a CompositeModel from a seven-part tuple, passing first through seventh in that
     * order. Every part must be non-null, or !! throws.
     */
    override fun create(): Any {
        val marker = CompositeModel.DEFAULT
        val parts = target as Septuple?
        val first = parts!!.first as ModelPart?
        val fifth = parts.fifth as ModelFlow?
        val sixth = parts.sixth as ModelFlow?
        val second = parts.second as ModelPart?
        val third = parts.third as ModelPart?
        val fourth = parts.fourth as ModelPart?
        val seventh = parts.seventh as ModelScope?
        return CompositeModel(first!!, second!!, third!!, fourth!!, fifth!!, sixth!!, seventh!!)
    }

    /**
     * Synchronized on this adapter, so concurrent callers on one instance read the current handle
     * one at a time.
     */
    @Synchronized
    fun getKeysetHandle(): ManagedKeyset {
        return (target as KeysetStore?)!!.currentHandle()
    }

    /**
     * An HTTP 2xx status resumes with the body, which may be null, for example on 204. Any other
     * status resumes with an HttpException carrying the response, so the caller sees an error
     * rather than a body.
     */
    override fun onResponse(call: HttpCall<Any?>, response: HttpResponse<Any?>) {
        val success = response.raw().isSuccessful
        val continuation = target as CancellableContinuation<Any?>?
        if (success) {
            continuation!!.resume(response.body())
        } else {
            continuation!!.resumeWithException(HttpError(response))
        }
    }

    fun getPixelStride(): Int {
        return (target as Image.Plane?)!!.pixelStride
    }

    fun getRowStride(): Int {
        return (target as Image.Plane?)!!.rowStride
    }

    /**
     * Always stops the opener under the controller's lock. Only when the state ordinal is 4, 5 or
     * 6 and the failure is not a cancellation does it log a warning and call finishClose. A
     * cancelled open therefore only stops the opener.
     */
    override fun onFailure(e: Throwable) {
        synchronized((target as SessionController).lock) {
            (target as SessionController).opener.stop()

            val i = (target as SessionController).state.ordinal
            if ((i == 4 || i == 5 || i == 6) && e !is CancellationException) {
                val state = (target as SessionController).state
                Logger.w("CaptureSession", "Opening session failed in state $state", e)
                (target as SessionController).finishClose()
            }
        }
    }

    override fun onSuccess(o: Any?) {
    }

    /**
     * position and count must describe the adapter's data after the change, so the notified range
     * matches the rows actually inserted or removed.
     */
    fun onInserted(position: Int, count: Int) {
        (target as RecyclerAdapter<*>?)!!.notifyItemRangeInserted(position, count)
    }

    fun onRemoved(position: Int, count: Int) {
        (target as RecyclerAdapter<*>?)!!.notifyItemRangeRemoved(position, count)
    }

    /**
     * All three insets are copied before applyInsets so the target sees them together. The top
     * inset is not copied, and the insets are returned unconsumed.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        val bottom = insets.systemWindowInsetBottom
        val insetsTarget = target as InsetsTarget?
        insetsTarget!!.bottomInset = bottom
        insetsTarget.leftInset = insets.systemWindowInsetLeft
        insetsTarget.rightInset = insets.systemWindowInsetRight
        insetsTarget.applyInsets()
        return insets
    }

    override fun setExtras(bundle: Bundle?) {
        (target as ContentInfo.Builder?)!!.setExtras(bundle)
    }

    fun writeBool(fieldNumber: Int, value: Boolean) {
        (target as CodedOutput?)!!.writeBool(fieldNumber, value)
    }

    /**
     * A null result yields an already completed task. Otherwise a refresh and a write of the
     * current settings run together, and the returned task completes when both finish, failing if
     * either fails.
     */
    override fun then(o: Any?): Task<Void> {
        val task: Task<Void>
        if ((o as UpdateResult?) == null) {
            task = Tasks.forResult(null)
        } else {
            val request = target as PendingUpdate?
            val task2: Task<*> = UpdateClient.refresh(request!!.client)
            val client = request.client
            task = Tasks.whenAll(task2, client.store.write(null, client.settings.current as StoredValue?))
        }
        return task
    }

    fun writeBytes(fieldNumber: Int, value: ProtoBytes?) {
        (target as CodedOutput?)!!.writeBytes(fieldNumber, value)
    }

    /**
     * Writes the IEEE 754 bit pattern as fixed64; for example, 1.0 becomes 0x3FF0000000000000.
     */
    fun writeDouble(fieldNumber: Int, value: Double) {
        val output = target as CodedOutput?
        output!!.writeFixed64(fieldNumber, value.toRawBits())
    }

    fun writeEnum(fieldNumber: Int, value: Int) {
        (target as CodedOutput?)!!.writeInt32(fieldNumber, value)
    }

    fun writeFixed32(fieldNumber: Int, value: Int) {
        (target as CodedOutput?)!!.writeFixed32(fieldNumber, value)
    }

    fun writeFixed64(fieldNumber: Int, value: Long) {
        (target as CodedOutput?)!!.writeFixed64(fieldNumber, value)
    }

    /**
     * Writes the float's bits as fixed32; 1.0f goes out as 0x3F800000.
     */
    fun writeFloat(fieldNumber: Int, value: Float) {
        val output = target as CodedOutput?
        output!!.writeFixed32(fieldNumber, value.toRawBits())
    }
}
