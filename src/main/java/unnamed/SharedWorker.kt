/*
 * Plays one of several unrelated roles, chosen by the integer `kind` fixed at construction:
 * fixed-point and endomorphism precomputation for BouncyCastle curves, Retrofit call adapting and
 * callback forwarding, Gson constructor selection, CameraX state mapping and capture callbacks,
 * GeoFire driver tracking, emoji text watching, keyed lock pooling, a cross-process file lock, and
 * crash-report cleanup. Each role keeps its state in the two untyped slots `primary` and
 * `secondary`, which the matching constructor fills. Every method casts those slots to the types
 * its role expects, so a method called on an instance built for another role fails with a
 * ClassCastException or acts on the wrong data. Several interface methods also branch on `kind`
 * when two roles share a signature.
 */
package unnamed

import android.content.Context
import androidx.camera.core.CameraState.StateError
import androidx.camera.core.ImageProxy as CloseableImage
import androidx.camera.core.impl.CameraInternal.State as CameraEvent
import androidx.camera.core.impl.CameraStateRegistry as CameraStateHolder
import androidx.camera.core.impl.utils.Threads as DebugFlags
import androidx.camera.core.impl.utils.futures.FutureCallback as ResultCallback
import androidx.camera.core.processing.TargetUtils as ColorPosition
import androidx.core.util.Preconditions as Conditions
import androidx.emoji2.text.EmojiMetadata
import com.google.gson.InstanceCreator
import com.google.gson.ReflectionAccessFilter
import com.google.gson.internal.ObjectConstructor as TypeAdapter
import com.google.gson.internal.ReflectionAccessFilterHelper as FilterHelper
import com.google.gson.internal.`$Gson$Types` as TypeUtils
import com.google.gson.internal.reflect.ReflectionHelper
import com.google.gson.reflect.TypeToken as TypeRef
import kotlinx.coroutines.flow.Flow as FlowSource
import kotlinx.coroutines.flow.FlowCollector as FlowSupport
import org.bouncycastle.math.ec.ECCurve as PowerSpec
import org.bouncycastle.math.ec.ECLookupTable as RangeValue
import org.bouncycastle.math.ec.ECPoint as Node
import org.bouncycastle.math.ec.FixedPointPreCompInfo as PowerCache
import org.bouncycastle.math.ec.FixedPointUtil
import org.bouncycastle.math.ec.PreCompCallback as PowerCallback
import org.bouncycastle.math.ec.PreCompInfo as PowerValue
import org.bouncycastle.math.ec.endo.ECEndomorphism as KeyHolder
import org.bouncycastle.math.ec.endo.EndoPreCompInfo as CachedPowerValue
import retrofit2.Call
import retrofit2.Call as Callable2
import retrofit2.CallAdapter as ResponseAdapter
import retrofit2.Callback as Call2
import retrofit2.Response as ResponseEvent
import unnamed.AnalyticsEventSink as EventSink
import unnamed.DataChangeListener as ValueListener
import unnamed.ExecutorCall as CallbackSource
import unnamed.HostTask as TaskRunnable
import unnamed.TargetRef as BroadcastManager
import unnamed.PendingCapture as CaptureHolder
import unnamed.CaptureRequestInfo as CameraSettingsHolder
import unnamed.CaptureTracker as PushTokenTask
import unnamed.EventTypes as BindingAdapters
import unnamed.RangeBound as Bound
import unnamed.ReportFileStore as FileUtils
import unnamed.SetMapConstructor as SetFactory
import unnamed.SizeRole as ViewHolder
import unnamed.SurfaceOutConfig as Disposable
import unnamed.WorkerContinuation as ClickHandler2
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.cardview.widget.CardView
import com.firebase.geofire.GeoLocation
import com.firebase.geofire.GeoQueryEventListener
import com.google.android.gms.common.internal.Objects
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Locale
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.Executor
import java.util.concurrent.Executor as TaskExecutor
import java.util.concurrent.Executor as WorkerExecutor

class SharedWorker : SpanCallback, SuccessContinuation<Any?, Any?>, ResponseAdapter<Any?, Any?>, Call2<Any?>, GeoQueryEventListener,
    ButtonSize, PowerCallback, ResultCallback<Any?>, FlowSource<Any?> {
    // Selects which of the roles below this instance plays.
    @JvmField
    val kind: Int

    /**
     * First role slot; its type depends on `kind`, for example a curve, a lock map, a camera state
     * registry or a parent task.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second role slot; its type also depends on `kind`, for example the base point, a lock pool,
     * a state stream, an executor or the button being measured.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Leaves both slots null, so any role built this way must have its slots assigned before its
     * methods run.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes the slots in the reverse order of the three-argument constructor; `swapped` is never
     * read and only keeps the two signatures distinct.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Lock-pool role: `primary` maps safe keys to lock entries and `secondary` is the pool that
     * `releaseKeyLock` returns freed entries to.
     */
    constructor() {
        this.kind = 15
        this.primary = HashMap<Any?, Any?>()
        this.secondary = LockPool(1)
    }

    constructor(posts: List<*>, hashes: List<*>) {
        this.kind = 5
        // Hashes and posts must alternate, so n hashes need exactly n-1 posts; for example 3
        // hashes need 2 posts, and 3 hashes with 3 posts throw.
        if (posts.size != hashes.size - 1) {
            throw IllegalArgumentException("Number of posts need to be n-1 for n hashes in CompoundHash")
        }
        this.primary = posts
        this.secondary = hashes
    }

    /**
     * Event role used by `collectIndexedChildren`: the query becomes `primary` and is passed to
     * every created event, and its index becomes `secondary`, one of the two orderings that method
     * accepts.
     */
    constructor(spec: QueryContext) {
        this.kind = 23
        this.primary = spec
        this.secondary = spec.params.index
    }

    constructor(context: Context) {
        this.kind = 14
        this.primary = context
        this.secondary = null
    }

    constructor(runtime: RuntimeContext) {
        this.kind = 24
        this.primary = runtime.eventTarget
        this.secondary = runtime.logger("EventRaiser")
    }

    /**
     * Camera-state role; the stream is seeded at once so `current()` is non-null before the first
     * `updateCameraState`, and the seed equals what that method builds for ordinals 0 and 2 with
     * no error.
     */
    constructor(holder: CameraStateHolder) {
        this.kind = 1
        this.primary = holder
        val stream = StateStream()
        this.secondary = stream
        stream.post(CameraStateValue(5, null))
    }

    /**
     * Attaches an emoji watcher to the field and installs a process-wide editable factory that is
     * built at most once.
     */
    constructor(editText: EditText) {
        this.kind = 18
        this.primary = editText
        val watcher = EmojiTextWatcher(editText)
        this.secondary = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked creation: the unlocked check skips the monitor once the factory exists,
        // and the check inside the monitor stops two threads from both building it.
        if (EmojiEditableFactory.instance == null) {
            val lock = EmojiEditableFactory.LOCK
            synchronized(lock) {
                if (EmojiEditableFactory.instance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        // Looks up the class without initializing it; if the lookup throws, the
                        // factory is still published with `watcherClass` left unset.
                        EmojiEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    EmojiEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.instance)
    }

    constructor(card: CardView) {
        this.kind = 3
        this.secondary = card
    }

    /**
     * Rejects bounds whose lower position lies above the upper one through `checkArgument`, which
     * throws IllegalArgumentException; equal positions are allowed.
     */
    constructor(lower: Bound, upper: Bound) {
        this.kind = 4
        Conditions.checkArgument(lower.position <= upper.position)
        this.primary = lower
        this.secondary = upper
    }

    /**
     * Returns the buffer that `applySpan` creates on first use, or null if no span has been added
     * yet.
     */
    override fun getSpanned(): Any? {
        return this.primary as SpanBuffer?
    }

    override fun responseType(): Type {
        return primary as Type
    }

    /**
     * Called with the curve's existing precomputation (possibly null or of another type) and
     * returns either that object unchanged, when it is still usable, or a new one.
     */
    override fun precompute(existing: PowerValue?): PowerValue {
        when (kind) {
            20 -> {
                // Endomorphism role: the cached point is reused only when it came from this very
                // holder (identity comparison) and already has a mapped point; otherwise the base
                // point in `secondary` is mapped afresh.
                var cached = existing as? CachedPowerValue
                val holder: KeyHolder = this.primary as KeyHolder
                if (cached == null || cached.getEndomorphism() !== holder || cached.getMappedPoint() == null) {
                    val mapped: Node = holder.pointMap.map(this.secondary as Node)
                    cached = CachedPowerValue()
                    cached.setEndomorphism(holder)
                    cached.setMappedPoint(mapped)
                }
                return cached as PowerValue
            }
            else -> {
                val cache = existing as? PowerCache
                val curve: PowerSpec = this.primary as PowerSpec
                val combSize: Int = FixedPointUtil.getCombSize(curve)
                // Comb width grows with curve size: a comb size of 256 gives width 6 and 64 table
                // entries, while 250 or less gives width 5 and 32 entries.
                val width: Int = if (combSize > 250) 6 else 5
                val entries: Int = 1 shl width
                if (cache != null) {
                    val table: RangeValue? = cache.getLookupTable()
                    // An existing table is reused only when it has at least as many entries as
                    // this width needs; a smaller one is rebuilt.
                    if (table != null && table.size >= entries) {
                        return cache
                    }
                }
                // Ceiling division splits the comb into `width` teeth; for comb size 256 and width
                // 6 the step is (256 + 5) / 6 = 43 doublings.
                val step: Int = (combSize + width - 1) / width
                val tableSize: Int = width + 1
                val pow2Table: Array<Node?> = arrayOfNulls<Node>(tableSize)
                pow2Table[0] = this.secondary as Node

                // Each entry is the previous one doubled `step` times, so entry i is the base
                // point times 2^(i*step).
                for (i in 1 until width) {
                    pow2Table[i] = pow2Table[i - 1]!!.timesPow2(step)
                }

                // The extra last slot stores the base point minus entry 1, which is later saved as
                // the cache offset.
                pow2Table[width] = pow2Table[0]!!.subtract(pow2Table[1]!!)
                // Normalizes all points in one batch before the additions below.
                curve.normalizeAll(pow2Table, 0, tableSize, null)
                val lookupTable: Array<Node?> = arrayOfNulls<Node>(entries)
                lookupTable[0] = pow2Table[0]

                // Builds `lookupTable[index]` as the base point plus `pow2Table[b]` for every set
                // bit b of index; index 5 becomes lookup[4] + pow2[0] = base + pow2[2] + pow2[0].
                // Bits go from high to low so that `index - stride`, whose lower bits are all
                // clear, has already been filled in an earlier pass.
                for (bit in width - 1 downTo 0) {
                    val pow2: Node = pow2Table[bit]!!
                    val stride: Int = 1 shl bit

                    for (index in stride until entries step (stride shl 1)) {
                        lookupTable[index] = lookupTable[index - stride]!!.add(pow2)
                    }
                }

                curve.normalizeAll(lookupTable, 0, entries, null)
                val result = PowerCache()
                result.setOffset(null)
                result.setLookupTable(null)
                result.setWidth(-1)
                // The stored table is created through the curve's cache-safe factory, and the
                // offset and width are set after it.
                result.setLookupTable(curve.createCacheSafeLookupTable(lookupTable, 0, entries))
                result.setOffset(pow2Table[width])
                result.setWidth(width)
                return result
            }
        }
    }

    /**
     * With an executor, the call is wrapped so its callbacks run on that executor; without one,
     * the call is returned unchanged.
     */
    override fun adapt(call: Callable2<Any?>): Any {
        val executor: Executor? = this.secondary as Executor?
        return if (executor != null) CallbackSource(executor, call) else call
    }

    override fun getLayoutMode(): Int {
        return (secondary as ExtendedFloatingActionButton).paddingStart
    }

    /**
     * When bit value 4 is set in `spec.flags` nothing is added; in both branches the method
     * returns true.
     */
    override fun applySpan(sequence: CharSequence, start: Int, end: Int, spec: SpanSpec): Boolean {
        if ((spec.flags and 4) > 0) {
            return true
        } else {
            if ((this.primary as SpanBuffer?) == null) {
                // Reuses the sequence when it is already Spannable and otherwise copies it, so
                // later calls keep adding to the same buffer.
                this.primary = SpanBuffer(if (sequence is Spannable) sequence else SpannableString(sequence))
            }

            val span = SpanWrapper(spec)
            (primary as SpanBuffer).setSpan(span, start, end, 33)
            return true
        }
    }

    /**
     * Resolves the button's height from its layout params: -1 (MATCH_PARENT) takes the space left
     * in the parent, a fixed positive height is returned as is, and 0 or -2 (WRAP_CONTENT) fall
     * back to the target's measured height.
     */
    override fun getHeight(): Int {
        val button: ExtendedFloatingActionButton = this.secondary as ExtendedFloatingActionButton
        val height: Int = button.layoutParams.height
        val target: View = (this.primary as ViewHolder).target as ExtendedFloatingActionButton
        if (height == -1) {
            // Without a View parent, or inside a wrap-content parent, there is no parent height to
            // fill, so the measured height is used.
            if (button.parent !is View) {
                return target.measuredHeight
            } else {
                val parent: View = button.parent as View
                val parentParams: ViewGroup.LayoutParams? = parent.layoutParams
                if (parentParams != null && parentParams.height == -2) {
                    return target.measuredHeight
                } else {
                    val padding: Int = parent.paddingTop + parent.paddingBottom
                    val buttonParams: ViewGroup.LayoutParams? = button.layoutParams
                    var margins: Int
                    if (buttonParams is ViewGroup.MarginLayoutParams) {
                        margins = buttonParams.topMargin + buttonParams.bottomMargin
                    } else {
                        margins = 0
                    }

                    // For example, a parent 800 px tall with 16 px top and bottom padding and 8 px
                    // button margins gives 800 - 16 - 32 = 752.
                    return parent.height - margins - padding
                }
            }
        } else if (height != 0 && height != -2) {
            return height
        } else {
            return target.measuredHeight
        }
    }

    /**
     * Unlike `getHeight`, this ignores the button's own width param: it fills the parent's width
     * minus horizontal padding and margins unless there is no View parent or the parent wraps its
     * content, in which case the holder's width is used.
     */
    override fun getWidth(): Int {
        val button: View = this.secondary as ExtendedFloatingActionButton
        val holder: ViewHolder = primary as ViewHolder
        if (button.parent !is View) {
            return holder.getWidth()
        } else {
            val parent: View = button.parent as View
            val parentParams: ViewGroup.LayoutParams? = parent.layoutParams
            if (parentParams != null && parentParams.width == -2) {
                return holder.getWidth()
            } else {
                val padding: Int = parent.paddingLeft + parent.paddingRight
                val buttonParams: ViewGroup.LayoutParams? = button.layoutParams
                var margins: Int
                if (buttonParams is ViewGroup.MarginLayoutParams) {
                    margins = buttonParams.leftMargin + buttonParams.rightMargin
                } else {
                    margins = 0
                }

                return parent.width - margins - padding
            }
        }
    }

    override fun getMaxWidthValue(): Int {
        return (secondary as ExtendedFloatingActionButton).paddingEnd
    }

    @Throws(GeneralSecurityException::class)
    fun convertEnumToProto(value: Enum<*>): Any {
        // Direct lookup; an enum with no mapping, or one mapped to null, throws
        // GeneralSecurityException instead of returning null.
        val result: Any? = (primary as Map<Any?, Any?>)[value]
        if (result != null) {
            return result
        } else {
            throw GeneralSecurityException("Unable to convert proto enum: $value")
        }
    }

    /**
     * Appends one event to `events` for each pair of a matching change and a registration that
     * responds to `eventType`; events are grouped by change in sorted order and, within each
     * change, follow the order of `registrations`.
     */
    fun collectIndexedChildren(
        events: ArrayList<Any?>,
        eventType: Int, changes: ArrayList<IndexedNode>,
        registrations: List<IndexFilter>,
        eventCache: StateMap
    ) {
        val filtered: ArrayList<IndexedNode> = ArrayList<IndexedNode>()
        for (change in changes) {
            if (BindingAdapters.matches(change.eventType, eventType)) {
                filtered.add(change)
            }
        }

        // Sorts only the changes of this event type, so the events come out in the comparator's
        // order rather than the input order.
        Collections.sort(filtered, ChangeComparator(this, 0))

        for (change in filtered) {
            for (registration in registrations) {
                if (registration.respondsTo(eventType)) {
                    val updated: IndexedNode
                    // Changes of event types 5 and 1 are passed on unchanged; all others are
                    // rebuilt with the key of the child that now precedes them.
                    if (!BindingAdapters.matches(change.eventType, 5) && !BindingAdapters.matches(change.eventType, 1)) {
                        val node: FieldVisibility = change.indexedNode.node
                        val keyIndex: KeyIndex = KeyIndex.instance
                        val ordering = eventCache.ordering
                        // The predecessor lookup works only when the cache is ordered by the key
                        // index or by this instance's index; any other ordering throws.
                        if (!ordering.equals(keyIndex) && !ordering.equals(this.secondary as NodeIndex)) {
                            throw IllegalArgumentException("Index not available in IndexedNode!")
                        }

                        // Makes sure the index entries exist before they are read below.
                        eventCache.ensureIndexed()
                        val usesFallback: Boolean = Objects.equal(eventCache.entries, StateMap.fallbackEntries)
                        val childKey: ChildKey = change.childKey
                        // When the cache holds the shared fallback entries, the node itself is
                        // asked for the predecessor; otherwise the predecessor of a (key, node)
                        // entry is looked up in the sorted map, and null means the child is first.
                        val previousKey: ChildKey? = if (usesFallback) {
                            eventCache.node.predecessorKey(childKey)
                        } else {
                            val entries = eventCache.entries
                            val entry: ChildEntry = ChildEntry(childKey, node)
                            val predecessor: ChildEntry? = entries.backingMap.predecessorOf(entry) as ChildEntry?
                            if (predecessor != null) predecessor.name else null
                        }

                        updated = IndexedNode(change.eventType, change.indexedNode, change.childKey, previousKey, change.oldIndexedNode)
                    } else {
                        updated = change
                    }
                    events.add(registration.createEvent(updated, this.primary as QueryContext))
                }
            }
        }
    }

    /**
     * Picks how to build instances of a type, trying in order: an InstanceCreator registered for
     * the exact type, one for the raw class, EnumSet and EnumMap handlers, an accessible no-args
     * constructor, default collection or map factories, and finally an error adapter for
     * interfaces and abstract classes or a `ViewHolder` fallback.
     */
    fun createTypeAdapter(token: TypeRef<*>): TypeAdapter<*> {
        val creators: Map<Any?, Any?> = primary as Map<Any?, Any?>
        val type: Type = token.type
        val typeCreator = creators[type] as InstanceCreator<*>?
        if (typeCreator != null) {
            return object : TypeAdapter<Any?> {
                override fun construct(): Any? = typeCreator.createInstance(type)
            }
        }
        val rawType: Class<*> = token.rawType
        val rawTypeCreator = creators[rawType] as InstanceCreator<*>?
        if (rawTypeCreator != null) {
            return object : TypeAdapter<Any?> {
                /**
                 * A creator found through the raw class is still given the full generic type.
                 */
                override fun construct(): Any? = rawTypeCreator.createInstance(type)
            }
        }
        // Any EnumSet subclass matches, but EnumMap must be the exact class.
        val isEnumSet: Boolean = EnumSet::class.java.isAssignableFrom(rawType)
        var implementation: TypeAdapter<*>? = null
        val special: TypeAdapter<*>?
        if (isEnumSet) {
            special = FieldAdapter(type, 19)
        } else if (rawType == EnumMap::class.java) {
            special = EnumMapFactory(2, type)
        } else {
            special = null
        }

        if (special != null) {
            return special
        }
        val filterResult = FilterHelper.getFilterResult(this.secondary as List<ReflectionAccessFilter>, rawType)
        var defaultConstructor: TypeAdapter<*>? = null
        // Abstract classes skip the constructor lookup, since their constructors cannot build
        // instances.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            var declaredConstructor: Constructor<*>? = null
            try {
                declaredConstructor = rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
            }

            if (declaredConstructor != null) {
                val recordHelper = ReflectionHelper.isRecord(rawType)
                // ALLOW always permits access; otherwise the constructor must already be reachable
                // under the helper's check, and BLOCK_ALL additionally requires it to be public.
                val canAccess: Boolean = filterResult == ReflectionAccessFilter.FilterResult.ALLOW ||
                    (FilterHelper.canAccess(declaredConstructor, null) &&
                        (filterResult != ReflectionAccessFilter.FilterResult.BLOCK_ALL || Modifier.isPublic(declaredConstructor.modifiers)))
                var message: String? = null
                if (!canAccess) {
                    message = "Unable to invoke no-args constructor of " + rawType +
                        "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for the declaring type, adjust the access filter or increase the visibility of the constructor."
                } else if (filterResult == ReflectionAccessFilter.FilterResult.ALLOW) {
                    // Only under ALLOW is the constructor forced accessible; if that fails, the
                    // exception message is kept for the error adapter.
                    try {
                        declaredConstructor.isAccessible = true
                    } catch (e: Exception) {
                        message = "Failed making constructor '" + ReflectionHelper.constructorToString(declaredConstructor) +
                            "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                            e.message
                    }
                }

                if (message != null) {
                    // An unusable constructor yields an adapter carrying the message instead of an
                    // exception thrown from here.
                    defaultConstructor = AccessFailure(message, 5)
                } else {
                    defaultConstructor = ClickHandler2(declaredConstructor, 1)
                }
            }
        }

        if (defaultConstructor != null) {
            return defaultConstructor
        }

        // Subtypes are tested before their supertypes, since a SortedSet is also a Set and a
        // ConcurrentNavigableMap is also a ConcurrentMap; swapping these branches would hand
        // sorted types the plain factory.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            when {
                SortedSet::class.java.isAssignableFrom(rawType) -> implementation =
                    ExtensionRegistry(23)

                Set::class.java.isAssignableFrom(rawType) -> implementation =
                    SetFactory(23)

                Queue::class.java.isAssignableFrom(rawType) -> implementation =
                    QueueFactory(24)

                else -> implementation = ExtensionRegistry(24)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            when {
                ConcurrentNavigableMap::class.java.isAssignableFrom(
                    rawType
                ) -> implementation = SetFactory(24)

                ConcurrentMap::class.java.isAssignableFrom(rawType) -> implementation =
                    QueueFactory(25)

                SortedMap::class.java.isAssignableFrom(rawType) -> implementation =
                    ExtensionRegistry(25)

                else -> {
                    // Only a parameterized map is checked: Map<Int, String> picks SetFactory(25),
                    // while Map<String, Int> or a raw Map picks QueueFactory(26).
                    var nonStringKeys = false
                    if (type is ParameterizedType) {
                        val keyType: Type = type.actualTypeArguments[0]
                        java.util.Objects.requireNonNull(keyType)
                        val canonical: Type = TypeUtils.canonicalize(keyType)
                        val keyClass: Class<*> = TypeUtils.getRawType(canonical)
                        canonical.hashCode()
                        if (!String::class.java.isAssignableFrom(keyClass)) {
                            nonStringKeys = true
                        }
                    }
                    implementation = if (nonStringKeys) SetFactory(25) else QueueFactory(26)
                }
            }
        }

        if (implementation != null) {
            return implementation
        }
        // Interfaces and abstract classes get an adapter that holds the message; every other type
        // falls through to `ViewHolder(rawType)`.
        val message: String? = checkInstantiable(rawType)
        if (message != null) {
            return ErrorConstructor(message, 8)
        }
        return ViewHolder(rawType)
    }

    /**
     * The failure is not handled on the calling thread; it is wrapped with the original callback
     * and sent to the executor of the call held in `secondary`.
     */
    override fun onFailure(call: Call<Any?>, error: Throwable) {
        (this.secondary as CallbackSource).executor.execute(MultiTaskRunnable(this, this.primary as Call2<*>, error, 5))
    }

    /**
     * Forwards the response to the callback in `primary` through the same executor, so callers
     * receive results on that executor.
     */
    override fun onResponse(call: Call<Any?>, response: ResponseEvent<Any?>) {
        val source: CallbackSource = this.secondary as CallbackSource
        val executor: Executor = source.executor
        val task: Runnable =
            MultiTaskRunnable(this, this.primary as Call2<*>, response, 4)
        executor.execute(task)
    }

    fun handleAppEvent(bundle: Bundle) {
        val locale: Locale = Locale.US
        java.util.Objects.toString(bundle)
        Log.isLoggable("FirebaseCrashlytics", 2)
        // Events without a name are dropped; a missing params bundle is replaced with an empty
        // one.
        val name: String? = bundle.getString("name")
        if (name != null) {
            val params: Bundle = bundle.getBundle("params") ?: Bundle()
            val sink: EventSink?
            if ("clx" == params.getString("_o")) {
                sink = this.primary as BreadcrumbSink?
            } else {
                sink = this.secondary as ViewHolder?
            }

            if (sink != null) {
                sink.onEvent(params, name)
            }
        }
    }

    /**
     * Wraps the name in a task bound to the host in `secondary` and runs it on the executor in
     * `primary`.
     */
    fun scheduleTask(name: String?) {
        val task: TaskRunnable = TaskRunnable(this.secondary as TaskHost, name, 0)
        (this.primary as TaskExecutor).execute(task)
    }

    override fun onFailure(error: Throwable) {
        when (kind) {
            2 -> {
                // Capture role: must run on the main thread, and the check throws otherwise.
                DebugFlags.checkMainThread()
                val task: PushTokenTask = this.secondary as PushTokenTask
                val active: CameraSettingsHolder? = task.activeRequest as CameraSettingsHolder?
                if ((this.primary as CameraSettingsHolder?) === active) {
                    val requestId: Int = active!!.requestId
                    CameraTagLogger.error("CaptureNode")
                    val pending: CaptureHolder? = task.pendingCapture as CaptureHolder?
                    if (pending != null) {
                        // Detaches the pending capture's listener before dropping the active
                        // request.
                        pending.listener = null
                    }

                    task.activeRequest = null
                }
            }
            else -> {
                val target: Int = (this.primary as Disposable).target
                // A cancellation on target value 2 is logged at debug level; every other failure
                // is logged as a warning.
                if (target == 2 && error is CancellationException) {
                    CameraTagLogger.debug("DualSurfaceProcessorNode")
                } else {
                    ColorPosition.getHumanReadableName(target)
                    CameraTagLogger.warn("DualSurfaceProcessorNode")
                }
            }
        }
    }

    override fun onGeoQueryError(error: DatabaseErrorInfo?) {
    }

    override fun onGeoQueryReady() {
    }

    /**
     * Starts listening to the driver's database node and records the listener under its key so
     * `onKeyExited` can detach it.
     */
    override fun onKeyEntered(key: String?, location: GeoLocation?) {
        if (key != null) {
            val ref: DatabaseRef = DatabaseRoot.getInstance().reference("drivers").child(key)
            val registry: DriversRegistry = this.secondary as DriversRegistry
            val listener: DriverListener = DriverListener(registry, 0)
            ref.addValueEventListener(listener)
            (this.primary as DriverMap).listeners.put(key, listener)
        }
    }

    /**
     * Detaches the recorded listener if one exists; the key mapping and the driver entry are
     * removed either way.
     */
    override fun onKeyExited(key: String?) {
        if (key != null) {
            val drivers: DriverMap = this.primary as DriverMap
            val listener: ValueListener? = drivers.listeners.get(key) as ValueListener?
            if (listener != null) {
                DatabaseRoot.getInstance().reference("drivers").child(key).removeEventListener(listener)
            }

            drivers.listeners.remove(key)
            (this.secondary as DriversRegistry).removeDriver(key)
        }
    }

    override fun onKeyMoved(key: String?, location: GeoLocation?) {
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> {
                val value: Void? = result as Void?
                return
            }
            else -> {
                // Image role: if the store is already closed the image is closed at once;
                // otherwise it is submitted along with a callback that holds the same image.
                val image: CloseableImage = result as CloseableImage
                val store: RealImageStore = (this.secondary as BroadcastManager).target as RealImageStore
                if (store.closed.get()) {
                    image.close()
                } else {
                    val task: RunnableTask = RunnableTask(24, store, image)
                    store.submit(task, ExecutorCallback(image, 20))
                }
            }
        }
    }

    override suspend fun collect(collector: FlowSupport<Any?>) {
        // Collect the upstream flow and hand any failure to the error action.
        val failure: Throwable? = FlowInternals.catchFrom(this.primary as FlowSource<Any?>, collector) as Throwable?
        if (failure != null) {
            (this.secondary as SuspendAction3).invoke(collector, failure)
        }
    }

    /**
     * Releases one holder of the lock for `safeKey`; the caller must have acquired it, since an
     * unknown key fails the null check and a count below 1 throws.
     */
    fun releaseKeyLock(safeKey: String) {
        val entry: LockEntry = synchronized(this) {
            val value: Any? = (this.primary as HashMap<Any?, Any?>).get(safeKey)
            Checks.checkNotNull(value, "Argument must not be null")
            val lockEntry: LockEntry = value as LockEntry
            val held: Int = lockEntry.interestedThreads
            if (held < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: $safeKey, interestedThreads: ${lockEntry.interestedThreads}")
            }

            // With 2 interested threads the count drops to 1 and the entry stays; with 1 it drops
            // to 0, and the entry is removed from the map and returned to the pool for reuse.
            lockEntry.interestedThreads = held - 1
            if (lockEntry.interestedThreads == 0) {
                val removed: LockEntry =
                    (this.primary as HashMap<Any?, Any?>).remove(safeKey) as LockEntry
                // The entry removed from the map must be the one just decremented; anything else
                // throws.
                if (!removed.equals(lockEntry)) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: $lockEntry, but actually removed: $removed, safeKey: $safeKey")
                }

                (this.secondary as LockPool).offer(removed)
            }

            lockEntry
        }

        // Unlocks after leaving the monitor, so threads waiting on the map are not held up while
        // the lock is released.
        entry.lock.unlock()
    }

    /**
     * Releases the file lock before closing its channel; an IOException from either step is
     * swallowed.
     */
    fun closeLockQuietly() {
        try {
            (this.secondary as FileLock).release()
            (this.primary as FileChannel).close()
        } catch (e: IOException) {
        }
    }

    fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val card: CardView = this.secondary as CardView
        card.setContentPadding(left, top, right, bottom)
    }

    /**
     * Receives the decision whether to send reports: false deletes every marker file and every
     * report in the three report directories, then finishes at once; true grants data collection
     * and chains onto the task in `primary` on the background executor.
     */
    override fun then(result: Any?): Task<Any?> {
        val send: Boolean = result as Boolean
        val controller: PushTokenSetup = this.secondary as PushTokenSetup
        val task: Task<Any?>
        if (!send) {
            Log.isLoggable("FirebaseCrashlytics", 2)
            val filter = PushTokenSetup.markerFilter
            for (file in FileUtils.toList((controller.markerStore.directory as File).listFiles(filter)) as List<File>) {
                file.delete()
            }

            val store: FileUtils = (controller.reportingCoordinator.reportStore as FileDeleter).fileStore
            FileDeleter.deleteAll(FileUtils.toList((store.reportsDir as File).listFiles()))
            FileDeleter.deleteAll(FileUtils.toList((store.priorityReportsDir as File).listFiles()))
            FileDeleter.deleteAll(FileUtils.toList((store.nativeReportsDir as File).listFiles()))
            // Marks unsent reports as handled so anything waiting on that source can go on.
            controller.unsentReportsHandled.trySetResult(null)
            task = Tasks.forResult<Any?>(null)
        } else {
            Log.isLoggable("FirebaseCrashlytics", 3)
            val token: Boolean = send
            val dataCollection: BroadcastManager = controller.dataCollection
            if (!token) {
                throw IllegalStateException("An invalid data collection token was used.")
            }

            (dataCollection.completion as TaskCompletionSource<Any?>).trySetResult(null)
            val executor: WorkerExecutor = controller.backgroundWorker.executor as WorkerExecutor
            val continuation = ClickHandler2(this, 4)
            task = (primary as Task<Any?>).onSuccessTask(executor, continuation as SuccessContinuation<Any?, Any?>)
        }

        return task
    }

    override fun toString(): String {
        val text: String
        when (kind) {
            // Lets the map-holding role print its contents; every other role uses the default
            // object text.
            6 -> text = (this.primary as Map<*, *>).toString()
            else -> text = super.toString()
        }

        return text
    }

    @Throws(GeneralSecurityException::class)
    fun convertObjectToEnum(value: Any?): Enum<*> {
        // Reverse of `convertEnumToProto`, using the map in `secondary`; an unmapped value throws
        // GeneralSecurityException.
        val result: Enum<*>? = (this.secondary as Map<Any?, Any?>)[value] as Enum<*>?
        if (result != null) {
            return result
        } else {
            throw GeneralSecurityException(TextFormat.prefixed(value, "Unable to convert object enum: "))
        }
    }

    /**
     * Always fills the parent's width (-1); a height of 0 becomes -2 (WRAP_CONTENT), and any other
     * height is kept.
     */
    override fun buildLayoutParams(): ViewGroup.LayoutParams {
        var height: Int = (this.secondary as ExtendedFloatingActionButton).layoutParams.height
        if (height == 0) {
            height = -2
        }

        return ViewGroup.LayoutParams(-1, height)
    }

    /**
     * Maps an internal camera state to a public value and posts it only when it differs from the
     * stream's current value, so repeated identical updates post nothing.
     */
    fun updateCameraState(state: CameraEvent, error: StateError?) {
        val value: CameraStateValue
        when (state.ordinal) {
            0, 2 -> value = CameraStateValue(5, error)

            1, 4 -> value = CameraStateValue(4, error)

            // Ordinal 3 ignores `error` and picks its value from whether the registry reports the
            // camera as closing.
            3 -> {
                val holder: CameraStateHolder = this.primary as CameraStateHolder
                val closing = holder.isCameraClosing()

                value = if (closing) CameraStateValue(2, null) else CameraStateValue(1, null)
            }

            5 -> value = CameraStateValue(2, error)

            6, 7 -> value = CameraStateValue(3, error)

            else -> throw IllegalStateException("Unknown internal camera state: $state")
        }

        value.toString()
        state.toString()
        java.util.Objects.toString(error)
        CameraTagLogger.debug("CameraStateMachine")
        // Compares with the value already posted; ordinals 1 and 4 map to the same value, so
        // moving from one to the other posts nothing.
        if (!java.util.Objects.equals((this.secondary as StateStream).current() as CameraStateValue?, value)) {
            value.toString()
            CameraTagLogger.debug("CameraStateMachine")
            (this.secondary as StateStream).post(value)
        }
    }

    companion object {
        // Takes an exclusive cross-process lock on the installation id file; null when it cannot be taken.
        @JvmStatic
        fun acquireFileLock(context: Context): SharedWorker? {
            var lock: FileLock? = null
            // If the lock file cannot be opened, the method returns null without trying to lock.
            val channel: FileChannel? = try {
                val file = File(context.filesDir, "generatefid.lock")
                RandomAccessFile(file, "rw").channel
            } catch (e: IOException) {
                null
            } catch (e: Error) {
                null
            } catch (e: OverlappingFileLockException) {
                null
            }
            if (channel != null) {
                try {
                    // `lock()` blocks until the exclusive lock is granted; on success the channel
                    // and lock are kept in the slots that `closeLockQuietly` releases.
                    lock = channel.lock()
                    return SharedWorker(11, channel, lock)
                } catch (e: IOException) {
                } catch (e: Error) {
                } catch (e: OverlappingFileLockException) {
                }
            }
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            // Closes the channel when locking failed, so a failed attempt does not keep the file
            // open.
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        fun checkInstantiable(type: Class<*>): String? {
            val modifiers = type.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " +
                    type.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " +
                    type.name
            }
            return null
        }

        @JvmStatic
        fun appendHash(node: FieldVisibility, builder: HashBuilder) {
            if (node.isLeaf()) {
                val leaf: FieldVisibility = node as LeafNode
                builder.ensureRange()
                // Records the depth of the last leaf before appending, and sets `needsComma` after
                // it so the next leaf is separated.
                builder.lastLeafDepth = builder.currentPathDepth
                builder.hashValue.append(leaf.hashRepresentation(2))
                builder.needsComma = true
                val strategy = builder.splitStrategy
                // Split once the range is long enough, unless it ends on a priority key.
                if (builder.hashValue.length > strategy.splitThreshold &&
                    (builder.currentPath(builder.currentPathDepth).isEmpty() ||
                        !builder.currentPath(builder.currentPathDepth).lastKey().equals(ChildKey.priorityKey))
                ) {
                    builder.endRange()
                }
            } else {
                // An empty node or one that is not a children node cannot be hashed and throws.
                if (node.isEmpty()) {
                    throw IllegalArgumentException("Can't calculate hash on empty node!")
                }
                if (node !is ChildrenNode) {
                    throw IllegalStateException("Expected children node, but got: $node")
                }
                node.forEachChild(ChildHashVisitor(builder), true)
            }
        }
    }
}
