package unnamed

import android.content.Context
import android.content.res.Resources

object ResourceUtils {
    fun resourceNameOrId(context: Context, resId: Int): String {
        // Ids without a package byte cannot be resolved to a resource name
        return if (resId <= 0xFFFFFF) {
            resId.toString()
        } else {
            try {
                context.resources.getResourceName(resId)
            } catch (e: Resources.NotFoundException) {
                resId.toString()
            }
        }
    }
}
