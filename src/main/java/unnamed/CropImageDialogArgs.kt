/*
 * Carries one uri navigation argument, compared by value, with a fromBundle factory that rebuilds
 * it from a Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs as NavigationArgs

class CropImageDialogArgs(val uri: String) : NavigationArgs {

    /**
     * Equality uses only uri, which keeps it consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        var result: Boolean
        if (this === other) {
            result = true
        } else {
            if (other !is CropImageDialogArgs) {
                result = false
            } else {
                result = this.uri == other.uri
            }
        }
        return result
    }

    override fun hashCode(): Int {
        return this.uri.hashCode()
    }

    public override fun toString(): String {
        return "CropImageDialogArgs(uri=" + this.uri + ")"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CropImageDialogArgs {
            val uri: String
            // The class loader is set before any read so that values are unmarshalled with this
            // class's loader.
            bundle.setClassLoader(CropImageDialogArgs::class.java.classLoader)
            // An absent key falls back to an empty string, but a key that is present with a null
            // value throws IllegalArgumentException.
            if (bundle.containsKey("uri")) {
                uri = bundle.getString("uri")
                    ?: throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
            } else {
                uri = ""
            }

            return CropImageDialogArgs(uri)
        }
    }
}
