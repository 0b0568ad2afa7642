/*
 * Serves as a navigation argument type, nullable, for arrays of one Serializable class. The arrays
 * are stored in a Bundle as a single serializable value, and equality and hashing go by that array
 * class.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavType

import java.io.Serializable

class SerializableArrayType(type: Class<*>?) : NavType<Array<Serializable>?>(true) {
    @JvmField
    val arrayClass: Class<*>

    /**
     * Construct an array type for the given serializable class.
     *
     * @param type the serializable class type
     * @throws IllegalArgumentException if type does not implement Serializable
     */
    init {
        // A null type throws from the !!, and a class that is not Serializable throws
        // IllegalArgumentException.
        if (!Serializable::class.java.isAssignableFrom(type!!)) {
            throw IllegalArgumentException("$type does not implement Serializable.")
        }
        try {
            // Builds the JVM array name: java.lang.String gives "[Ljava.lang.String;", which
            // Class.forName resolves to the String[] class. That name is also what the name
            // property returns.
            arrayClass = Class.forName("[L" + type.getName() + ";")
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        }
    }

    override val name: String
        get() = arrayClass.getName()

    override fun get(bundle: Bundle, key: String): Array<Serializable>? {
        return bundle.get(key) as Array<Serializable>?
    }

    /**
     * Always throws, so this type cannot take a default value from a string.
     */
    override fun parseValue(value: String): Array<Serializable> {
        throw UnsupportedOperationException("Arrays don't support default values.")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires an exact class match, so a subclass instance never equals this one.
        if (other == null || unnamed.SerializableArrayType::class.java != other.javaClass) {
            return false
        }
        other as unnamed.SerializableArrayType
        return arrayClass == other.arrayClass
    }

    override fun hashCode(): Int {
        return arrayClass.hashCode()
    }

    override fun put(bundle: Bundle, key: String, value: Array<Serializable>?) {
        // The cast throws ClassCastException when value is not an array of the element class; a
        // null value passes.
        arrayClass.cast(value)
        bundle.putSerializable(key, value)
    }
}
