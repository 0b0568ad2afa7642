package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator

/**
 * kind picks the role. 0: the wrap-content size of the button in target (its measured size and
 * paddings). 1: makes instances of the class in target without calling a constructor. 2: an
 * event sink that keeps each event (name to params) in the list in target.
 */
class SizeRole(@JvmField val target: Any?, @JvmField val kind: Int) : ButtonSize, ObjectConstructor<Any?>,
    AnalyticsEventSink {

    constructor(rawType: Class<*>) : this(rawType, 1)

    override fun getWidth(): Int = (target as View).measuredWidth

    override fun getHeight(): Int = (target as View).measuredHeight

    override fun getLayoutMode(): Int = (target as View).paddingStart

    override fun getMaxWidthValue(): Int = (target as View).paddingEnd

    override fun buildLayoutParams(): ViewGroup.LayoutParams = ViewGroup.LayoutParams(-2, -2)

    override fun construct(): Any? {
        val type = target as Class<*>
        try {
            return UnsafeAllocator.INSTANCE.newInstance(type)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    override fun onEvent(params: Bundle, name: String) {
        @Suppress("UNCHECKED_CAST")
        (target as MutableList<Any?>).add(Pair(name, params))
    }
}
