/*
 * Lets Navigation carry arrays of one Parcelable class in a Bundle, null included. The constructor
 * rejects non-Parcelable classes and resolves the matching array class, which then drives the type
 * name, the cast in put, equality and the hash code.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType

class ParcelableArrayType constructor(c: Class<*>) : NavType<Array<Parcelable?>?>(true) {
    val type: Class<*>

    @Suppress("UNCHECKED_CAST")
    override fun get(bundle: Bundle, key: String): Array<Parcelable?>? {
        return bundle.get(key) as Array<Parcelable?>?
    }

    override val name: String get() {
        return type.name
    }

    override fun parseValue(value: String): Array<Parcelable?>? {
        throw UnsupportedOperationException("Arrays don't support default values.")
    }

    override fun put(bundle: Bundle, key: String, value: Array<Parcelable?>?) {
        val parcelables = value
        // Class.cast throws ClassCastException when the array's runtime class is not this array
        // type or a subtype; null passes.
        type.run { cast(parcelables); bundle.putParcelableArray(key, parcelables) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null) {
            if (unnamed.ParcelableArrayType::class.java == other.javaClass) {
                val z = other as unnamed.ParcelableArrayType
                return type == z.type
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    init {
        if (Parcelable::class.java.isAssignableFrom(c)) {
            type = try {
                // Builds the JVM name of the array class: a class named pkg.Item gives
                // "[Lpkg.Item;", the class of Item[].
                Class.forName("[L" + c.name + ";")
            } catch (e: ClassNotFoundException) {
                throw RuntimeException(e)
            }
        } else {
            throw IllegalArgumentException("$c does not implement Parcelable.")
        }
    }
}
