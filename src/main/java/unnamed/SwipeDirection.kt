package unnamed

import com.google.android.material.behavior.SwipeDismissBehavior

/**
 * The directions a [SwipeDismissBehavior] dismisses in (SWIPE_DIRECTION_START_TO_END,
 * _END_TO_START or _ANY). The library sets it but offers no getter, so its field is read.
 */
val SwipeDismissBehavior<*>.swipeDirection: Int
    get() {
        val field = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection")
        field.isAccessible = true
        return field.getInt(this)
    }
