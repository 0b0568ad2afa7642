package unnamed

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.DirectionsResultModel
import com.aldania.client.drawer.rideConfirm.RideConfirmFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * kind picks the role and target holds what it reports to: 18 hands a `directional` answer to a
 * DirectionsCallback, 2 puts a reverse-geocoded address into a RentalMapPresenter, 3 hears nearby
 * drivers for a RideConfirmFragment, and 0 wraps a continuation: the "next page" accessibility
 * command that ContinuationWrapper puts on its ViewPager2, and the continuation it chains tasks on.
 */
class DispatchWrapper : Callback<BaseResponse>, LocationObserver.DriverNearbyListener, AccessibilityViewCommand,
    Continuation<Any?, Task<Any?>> {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?

    constructor(directionCallback: DirectionsCallback, kind: Int) {
        this.kind = kind
        target = directionCallback
    }

    constructor(presenter: RentalMapPresenter, kind: Int) {
        this.kind = kind
        target = presenter
    }

    constructor(fragment: RideConfirmFragment, kind: Int) {
        this.kind = kind
        target = fragment
    }

    /** ContinuationWrapper's pager role passes itself. */
    constructor(continuation: Continuation<Any?, Any?>) {
        kind = 0
        target = continuation
    }

    /**
     * Kind 18 reads the route from data: a string, or an object (or the first of a list) with
     * route. Kind 2 takes data as the address only when it is a non-empty string.
     */
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        val body = response.body()
        if (kind == 2) {
            val address = body?.data
            if (response.isSuccessful && address is String && address.isNotEmpty()) {
                (target as RentalMapPresenter).addressText.set(address)
            }
            return
        }
        val listener = target as DirectionsCallback
        if (response.isSuccessful && body != null) {
            val route = routeOf(body.data)
            if (!route.isNullOrEmpty()) {
                listener.onRoute(route)
            } else {
                listener.onError(if (body.message.isNullOrEmpty()) "No route" else body.message)
            }
        } else {
            val error = response.errorBody()?.let { AppUtils.parseErrorResponse(it, response.code()) }
            listener.onError(error?.message ?: response.message())
        }
    }

    /** Kind 2 keeps the address it has. */
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        if (kind != 2) {
            (target as DirectionsCallback).onError(t.message ?: "Message Not Known")
        }
    }

    /** A nearby driver starts the screen's ETA tracking; a detached screen is left alone. */
    override fun onDriverNearby() {
        val fragment = target as RideConfirmFragment
        if (fragment.isAdded) {
            fragment.startTracking()
        }
    }

    /** With no driver near, the screen's ETAs are cleared and shown as loading. */
    override fun onNoDriversNearby() {
        val fragment = target as RideConfirmFragment
        if (fragment.isAdded) {
            fragment.updateEtas(null)
        }
    }

    /**
     * Moves the pager the action was registered on one page on, animated, only while user input
     * is enabled. The action always counts as handled.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val pager = view as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(pager.currentItem + 1, true)
        }
        return true
    }

    /** Runs the wrapped continuation and hands on the task it gives. */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Task<Any?> {
        return (target as Continuation<Any?, Any?>).then(task) as Task<Any?>
    }

    private fun routeOf(value: Any?): String? {
        return when (value) {
            is String -> value
            is Map<*, *> -> {
                val converter = JsonConverter()
                converter.fromJson(DirectionsResultModel::class.java, converter.toJson(value)).route
            }
            is List<*> -> routeOf(value.firstOrNull())
            else -> null
        }
    }

    companion object {
        /**
         * Stands for Tink's SecretBytes.copyFrom: a copy of the key bytes, so later changes to the
         * caller's array do not reach the key. The access token is required.
         */
        @JvmStatic
        fun fromKeyBytes(bytes: ByteArray, access: Any?): ByteArray {
            if (access == null) {
                throw NullPointerException("SecretKeyAccess required")
            }
            return bytes.copyOf()
        }
    }
}
