/*
 * Acts as one multipurpose holder whose four untyped fields mean different things depending on the
 * constructor: a keyed hash chain builder over WotsParams, a de-duplicator that holds
 * NetworkRequests sharing a cache key while one is in flight, a ViewPager2 accessibility action
 * setup, address callbacks for TripAddressChangeViewModel, and a Task continuation that retries
 * reCAPTCHA verification. Each method casts the fields to the types its own constructor stored.
 * Calling it on an instance built for another role therefore throws ClassCastException or
 * NullPointerException. In the request role, holdIfInFlight registers this object as the
 * completion listener, and finishRequest and deliverResponse later drain the waiting list under
 * this instance's lock.
 */
package unnamed

import android.util.Log
import androidx.core.view.ViewCompat as ViewAccessibility
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat as AccessibilityActionInfo
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzadg
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import java.io.Serializable
import org.bouncycastle.crypto.Digest as HashDigest
import org.bouncycastle.pqc.crypto.xmss.XMSSUtil
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.BlockingQueue
import java.util.concurrent.PriorityBlockingQueue

// Each constructor fills the fields for one kind of use; "kind" tells them apart.
class ContinuationWrapper : AddressCallback, RequestCompleteListener, Continuation<Any?, Any?> {
    /**
     * Selects the role: 7 for the no-argument reCAPTCHA continuation, 3 for hash chains, 4 for
     * request de-duplication and 2 for the view pager. Two constructors take the value from the
     * caller. then() handles 7 specially and treats any other value as the retry step.
     */
    @JvmField
    val kind: Int
    @JvmField
    var source: Any? = null
    @JvmField
    var target: Any? = null
    @JvmField
    var extra: Any? = null
    @JvmField
    var callback: Any? = null

    /**
     * Leaves every field null, so all four must be assigned before then() runs, because its kind 7
     * branch casts extra and callback to non-null types.
     */
    constructor() {
        kind = 7
    }

    /**
     * Both seeds start as fresh arrays of digest size; setSeeds replaces them.
     */
    constructor(cryptoParams: WotsParams?) {
        kind = 3

        if (cryptoParams == null) {
            throw NullPointerException("params == null")
        }

        source = cryptoParams
        val mdSize = cryptoParams.digestSize
        target = SearchTextWatcher(cryptoParams.digest as HashDigest, mdSize)
        extra = ByteArray(mdSize)      // secret key seed
        callback = ByteArray(mdSize)   // public seed
    }

    /**
     * then() uses this to build the kind 8 retry step: serializable is the site key, first the
     * RecaptchaHelper, second the RecaptchaAction and continuation the DispatchWrapper.
     */
    constructor(serializable: Serializable?, first: Any?, second: Any?, continuation: Continuation<*, *>?, kind: Int) {
        this.kind = kind
        source = serializable
        target = first
        extra = second
        callback = continuation
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        target = null
        extra = null
        callback = null
        source = value
    }

    /**
     * The map starts empty; a key that is present, with either a null or a list value, marks a
     * request for that key as in flight.
     */
    constructor(dispatcher: RequestCacheDispatcher?, queue: PriorityBlockingQueue<*>?, delivery: ClickHandler2?) {
        kind = 4
        source = HashMap<String, MutableList<NetworkRequest>?>()
        target = delivery
        extra = dispatcher
        callback = queue
    }

    /**
     * The DispatchWrapper and IndexedCommand both receive this wrapper and later serve as the next
     * and previous page commands in setupAccessibilityActions.
     */
    constructor(viewPager: ViewPager2) {
        kind = 2
        callback = viewPager
        source = DispatchWrapper(this)
        target = IndexedCommand(this, 21)
    }

    /**
     * Writes the fetched address into the ObservableString in source, then sets addressFetched on
     * the view model in target.
     */
    override fun onResult(result: String) {
        (source as ObservableString).set(result)
        (target as TripAddressChangeViewModel).addressFetched.set(true)
    }

    /**
     * The ObservableString in extra must hold a non-null LatLng, or the !! and the cast throw.
     * LatLng(12.5, 77.25) gives origin_lat "12.5" and origin_lng "77.25".
     */
    override fun submitOrigin(token: String) {
        val jsonObject = HashMap<String, String>()
        val origin = extra as ObservableString
        val latValue = origin.value
        jsonObject["origin_lat"] =
            "" + (latValue!! as LatLng).latitude
        val lngValue = origin.value
        jsonObject["origin_lng"] =
            "" + (lngValue!! as LatLng).longitude
        val api = AppUtils
        val viewModel = target as TripAddressChangeViewModel
        // The request uses the view model's api and headers, and its response goes to the
        // DirectionsCallback kept in callback.
        AppUtils.sendGet(
            viewModel.api,
            viewModel.headers,
            jsonObject, callback as DirectionsCallback
        )
    }

    /**
     * Applies steps rounds recursively: it first computes the chain one step shorter, then hashes
     * that result once with hash address steps - 1. With steps 3, the rounds use hash addresses 0,
     * 1 and 2 in that order; with steps 0, startHash itself is returned. startHash must be digest
     * size and steps at most winternitz - 1. The public seed in callback keys the PRF.
     */
    fun computeChain(startHash: ByteArray, steps: Int, address: HashAddress): ByteArray {
        val cryptoParams = source as WotsParams
        val mdSize: Int = cryptoParams.digestSize

        if (startHash.size != mdSize) {
            throw IllegalArgumentException(MessageText.around(mdSize, "startHash needs to be ", "bytes"))
        }
        address.toByteArray()
        if (steps > cryptoParams.winternitz - 1) {
            throw IllegalArgumentException("max chain length must not be greater than w")
        }

        if (steps == 0) {
            return startHash
        }
        val hash = computeChain(startHash, steps - 1, address)

        // The round key is the PRF over the public seed and this address with keyAndMask 0. The
        // same address with keyAndMask 1 gives the mask that is XORed into the input.
        var dsBuilder = HashAddressBuilder(1).apply {
            this.layerAddress = address.layerAddress
            this.treeAddress = address.treeAddress
            this.otsAddress = address.otsAddress
            this.chainAddress = address.chainAddress
            this.hashAddress = steps - 1
            this.keyAndMask = 0
        }
        val keyAddress = HashAddress(dsBuilder)
        val key: ByteArray = (callback as ByteArray)
        val hashFunctions = target as SearchTextWatcher
        val bitmask = hashFunctions.prf(key, keyAddress.toByteArray())

        dsBuilder = HashAddressBuilder(1).apply {
            this.layerAddress = keyAddress.layerAddress
            this.treeAddress = keyAddress.treeAddress
            this.otsAddress = keyAddress.otsAddress
            this.chainAddress = keyAddress.chainAddress
            this.hashAddress = keyAddress.hashAddress
            this.keyAndMask = 1
        }
        val bitmaskAddress = v(dsBuilder)
        val bitmask1 = hashFunctions.prf((callback as ByteArray), bitmaskAddress.toByteArray())
        val newHash = ByteArray(mdSize)
        for (i in 0 until mdSize) {
            newHash[i] = (hash[i].toInt() xor bitmask1[i].toInt()).toByte()
        }
        // keyedHash is only reached when both the round key length and the digest size equal the
        // helper's keyLength.
        val keyLength = hashFunctions.keyLength
        if (bitmask.size != keyLength) {
            throw IllegalArgumentException("wrong key length")
        }
        if (mdSize != keyLength) {
            throw IllegalArgumentException("wrong in length")
        }
        return hashFunctions.keyedHash(bitmask, 0, newHash)
    }

    private fun v(builder: HashAddressBuilder): HashAddress = HashAddress(builder)

    /**
     * Builds one chain for each index 0 until len. Each start value is the PRF of the secret seed
     * in extra over the index as 32 big-endian bytes, and each chain runs the full winternitz - 1
     * steps with chainAddress set to that index. For example, len 3 and winternitz 4 give three
     * chains of three rounds each. The result holds a cloned array, stored after its size and
     * every element's length are checked.
     */
    fun generatePublicKey(adrs: HashAddress): UseCaseStateHolder {
        val cryptoParams = source as WotsParams
        val publicKey = arrayOfNulls<ByteArray>(cryptoParams.len)
        var address = adrs
        var utype = 0
        while (true) {
            val len = cryptoParams.len
            if (utype >= len) {
                break
            }
            val ab = HashAddressBuilder(1).apply {
                this.layerAddress = address.layerAddress
                this.treeAddress = address.treeAddress
                this.otsAddress = address.otsAddress
                this.chainAddress = utype
                this.hashAddress = address.hashAddress
                this.keyAndMask = address.keyAndMask
            }
            // The address is rebuilt on each pass with only chainAddress changed, so layer, tree,
            // OTS, hash address and keyAndMask stay as in adrs.
            address = HashAddress(ab)
            if (utype < 0 || utype >= len) {
                throw IllegalArgumentException("index out of bounds")
            }
            val privateKey = (extra as ByteArray)
            val combinedAddress = XMSSUtil.toBytesBigEndian(utype.toLong(), 32)
            publicKey[utype] = computeChain((target as SearchTextWatcher).prf(privateKey, combinedAddress), cryptoParams.winternitz - 1, address)
            utype++
        }
        val cryptoParamsq = UseCaseStateHolder()
        if (cryptoParams == null) {
            throw NullPointerException("params == null")
        }
        for (key in publicKey) {
            if (key == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        if (publicKey.size != cryptoParams.len) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (key in publicKey) {
            if (key!!.size != cryptoParams.digestSize) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        cryptoParamsq.publicKey = XMSSUtil.cloneArray(publicKey)

        return cryptoParamsq
    }

    /**
     * Only layer, tree and OTS addresses are copied; chain, hash and keyAndMask are left as
     * HashAddressBuilder leaves them, so the chain fields of adrs do not affect the result. The
     * PRF is keyed with the publicSeed argument, not the seed stored in callback.
     */
    fun deriveKeyBlock(publicSeed: ByteArray, adrs: HashAddress): ByteArray {
        val ab = HashAddressBuilder(1).apply {
            this.layerAddress = adrs.layerAddress
            this.treeAddress = adrs.treeAddress
            this.otsAddress = adrs.otsAddress
        }
        val adrss = HashAddress(ab)
        val combinedAddress = adrss.toByteArray()
        val digest = target as SearchTextWatcher
        return digest.prf(publicSeed, combinedAddress)
    }

    /**
     * Both seeds must equal the digest size. Nothing is stored unless every check passes, so a
     * failed call keeps the previous seeds.
     */
    fun setSeeds(secretKeySeed: ByteArray, publicSeed: ByteArray?) {
        val size = (source as WotsParams).digestSize
        if (secretKeySeed.size != size) {
            throw IllegalArgumentException("size of secretKeySeed needs to be equal to size of digest")
        }
        if (publicSeed == null) {
            throw NullPointerException("publicSeed == null")
        }
        if (publicSeed.size != size) {
            throw IllegalArgumentException("size of publicSeed needs to be equal to size of digest")
        }
        extra = secretKeySeed
        callback = publicSeed
    }

    /**
     * Returns true when a request with the same cache key is already in flight, adding this one to
     * the waiting list, and false when the caller should send it. A first request for key K leaves
     * the map as K to null and returns false. A second one for K makes the entry a one-element
     * list and returns true. Only the request that goes out gets this object as its completion
     * listener.
     */
    @Synchronized
    fun holdIfInFlight(request: NetworkRequest): Boolean {
        val cacheKey = request.getCacheKey()
        val staged = source as HashMap<String, MutableList<NetworkRequest>?>
        if (staged.containsKey(cacheKey)) {
            var waitingRequests: MutableList<NetworkRequest>? = staged[cacheKey]
            // A null value means in flight with no waiters yet, so the list is created on the
            // first duplicate.
            if (waitingRequests == null) {
                waitingRequests = ArrayList()
            }
            request.addMarker("waiting-for-response")
            waitingRequests.add(request)
            staged[cacheKey] = waitingRequests
            if (RequestLog.enabled) {
                RequestLog.debug(
                    "Request for cacheKey=%s is in flight, putting on hold.",
                    cacheKey
                )
            }
            return true
        } else {
            staged[cacheKey] = null
            request.setNetworkRequestCompleteListener(this)
            if (RequestLog.enabled) {
                RequestLog.debug("new request, sending to network %s", cacheKey)
            }
            return false
        }
    }

    /**
     * Runs when a request ends, and from deliverResponse when the response has no live cache
     * entry. With no waiters the key stays removed, so the next request goes straight out.
     * Otherwise the first waiter becomes the new in-flight request and the rest stay listed: K to
     * [r2, r3] sends r2 and leaves K to [r3], while K to [r2] leaves K to an empty list, so later
     * duplicates still wait for r2.
     */
    @Synchronized
    override fun finishRequest(request: NetworkRequest) {
        val cacheKey = request.getCacheKey()
        val waitingRequests =
            (source as HashMap<String, MutableList<NetworkRequest>?>).remove(cacheKey)
        if (waitingRequests != null && !waitingRequests.isEmpty()) {
            if (RequestLog.enabled) {
                RequestLog.verbose(
                    "%d waiting requests for cacheKey=%s; resend to network", waitingRequests
                        .size, cacheKey
                )
            }
            val nextInLine = waitingRequests.removeAt(0)
            (source as HashMap<String, MutableList<NetworkRequest>?>)[cacheKey] = waitingRequests
            // The promoted request gets this listener so that its completion drains the remaining
            // waiters.
            nextInLine.setNetworkRequestCompleteListener(this)
            // Queueing needs both the dispatcher in extra and the queue in callback.
            if ((extra as RequestCacheDispatcher?) != null) {
                val queue: BlockingQueue<NetworkRequest>? = callback as PriorityBlockingQueue<NetworkRequest>?
                if (queue != null) {
                    try {
                        queue.put(nextInLine)
                    } catch (e: InterruptedException) {
                        RequestLog.debug(
                            "Couldn't add request to queue. %s", e.toString()
                        )
                        // Restores the interrupt flag that the thrown InterruptedException
                        // cleared, then shuts the dispatcher down.
                        Thread.currentThread().interrupt()
                        (extra as RequestCacheDispatcher).shutdown()
                    }
                }
            }
        }
    }

    /**
     * A response with no cache entry, or with a ttl earlier than the current time, is handled like
     * a finish, which resends the next waiter. Otherwise every waiting request for the key
     * receives this same response through the delivery in target. The key is removed, so the next
     * request for it goes out again.
     */
    override fun deliverResponse(request: NetworkRequest, response: RequestResult) {
        val entry = response.cacheEntry
        if (entry == null || entry.ttl < System.currentTimeMillis()) {
            finishRequest(request)
        } else {
            val cacheKey = request.getCacheKey()
            var waitingRequests: List<NetworkRequest>?
            synchronized(this) {
                waitingRequests = (source as HashMap<String, MutableList<NetworkRequest>?>).remove(cacheKey)
            }
            if (waitingRequests != null) {
                if (RequestLog.enabled) {
                    RequestLog.verbose(
                        "Releasing %d waiting requests for cacheKey=%s.", waitingRequests
                            ?.size, cacheKey
                    )
                }
                for (waiting in waitingRequests!!) {
                    (target as ClickHandler2).postResponse(waiting, response, null)
                }
            }
        }
    }

    /**
     * Removes all four page actions first, so none from an earlier item or orientation remain. It
     * then adds next unless the pager is on the last item, and previous unless it is on the first.
     * With three items on item 0, only next is offered; on item 2, only previous. A missing or
     * empty adapter, or disabled user input, leaves no paging actions.
     */
    fun setupAccessibilityActions() {

        with((callback as ViewPager2)) {
            ViewAccessibility.removeAccessibilityAction(
                this,
                android.R.id.accessibilityActionPageLeft
            )
            ViewAccessibility.removeAccessibilityAction(
                this,
                android.R.id.accessibilityActionPageRight
            )
            ViewAccessibility.removeAccessibilityAction(
                this,
                android.R.id.accessibilityActionPageUp
            )
            ViewAccessibility.removeAccessibilityAction(
                this,
                android.R.id.accessibilityActionPageDown
            )
            val adapter = adapter ?: return
            var itemCount = adapter.itemCount
            if (itemCount == 0) {
                return
            }
            if (!isUserInputEnabled) {
                return
            }
            val orientation = orientation
            val previousCommand = target as IndexedCommand
            val nextCommand = source as DispatchWrapper
            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                // A layoutDirection of 1 is right-to-left, where page left means the next item and
                // page right the previous one.
                var reverseDrawingOrder =
                    layoutDirection == 1
                val nextItem =
                    if (reverseDrawingOrder) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
                val previousItem =
                    if (reverseDrawingOrder) android.R.id.accessibilityActionPageRight else android.R.id.accessibilityActionPageLeft
                if (currentItem < itemCount - 1) {
                    ViewAccessibility.replaceAccessibilityAction(
                        this,
                        AccessibilityActionInfo(nextItem, null),
                        null, nextCommand
                    )
                }
                if (currentItem > 0) {
                    ViewAccessibility.replaceAccessibilityAction(
                        this,
                        AccessibilityActionInfo(previousItem, null),
                        null, previousCommand
                    )
                }
            } else {
                // Vertical pagers use page down for next and page up for previous.
                if (currentItem < itemCount - 1) {
                    ViewAccessibility.replaceAccessibilityAction(
                        this,
                        AccessibilityActionInfo(
                            android.R.id.accessibilityActionPageDown,
                            null
                        ),
                        null, nextCommand
                    )
                }
                if (currentItem > 0) {
                    ViewAccessibility.replaceAccessibilityAction(
                        this,
                        AccessibilityActionInfo(
                            android.R.id.accessibilityActionPageUp,
                            null
                        ),
                        null, previousCommand
                    )
                }
            }
        }
    }

    /**
     * Kind 7 passes a success through as a completed task. It turns a failure accepted by
     * zzadg.zzd into a reCAPTCHA verification, followed by the DispatchWrapper and a kind 8 retry
     * step, and turns other errors into a failed task. Any other kind runs the retry step. If the
     * incoming task failed with an error accepted by zzadg.zzc, it verifies again with the flag
     * true and chains the DispatchWrapper; otherwise it returns the incoming task unchanged.
     */
    override fun then(p0: Task<Any?>): Any? {
        when (kind) {
            7 -> {
                val action = target as RecaptchaAction?
                val auth = extra as FirebaseAuth
                val siteKey = source as String?
                val dispatch = callback as DispatchWrapper
                val result: Task<Any?>
                if (p0.isSuccessful) {
                    result = Tasks.forResult(p0.result)
                } else {
                    val error = Preconditions.checkNotNull(p0.exception)
                    if (zzadg.zzd(error)) {
                        if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                            action.toString()
                        }
                        // When auth.f() returns null, a RecaptchaHelper with an empty key cache is
                        // built for the auth's app and stored in auth.j under the auth's lock.
                        // auth.f() is then read again.
                        if (auth.f() == null) {
                            val app = auth.a
                            val provider = ClientProvider(10)
                            val newHelper = RecaptchaHelper(0)
                            newHelper.lock = Any()
                            newHelper.keyCache = HashMap()
                            newHelper.app = app
                            newHelper.auth = auth
                            newHelper.clientProvider = provider
                            synchronized(auth) {
                                auth.j = newHelper
                            }
                        }
                        val helper = auth.f()
                        val verifyTask = helper.verify(siteKey, false, action) as Task<Any?>
                        // The retry wrapper carries the site key, helper, action and
                        // DispatchWrapper into the kind 8 branch.
                        val retry = ContinuationWrapper(siteKey, helper, action, dispatch, 8)
                        result = verifyTask
                            .continueWithTask(dispatch as Continuation<Any?, Task<Any?>>)
                            .continueWithTask(retry as Continuation<Any?, Task<Any?>>)
                    } else {
                        action.toString()
                        error.message
                        result = Tasks.forException(error)
                    }
                }
                return result
            }
            else -> {
                var current = p0
                if (!(p0.isSuccessful) && zzadg.zzc(
                        Preconditions.checkNotNull(p0.exception)
                    )) {
                    Log.isLoggable("RecaptchaCallWrapper", 4)
                    current = ((target as RecaptchaHelper)
                        .verify(source as String?, true, extra as RecaptchaAction?) as Task<Any?>)
                        .continueWithTask((callback as DispatchWrapper) as Continuation<Any?, Task<Any?>>)
                }
                return current
            }
        }
    }
}
