package unnamed

import android.os.Bundle
import androidx.annotation.RequiresApi
import com.aldania.client.connection.responseModels.RequestData
import java.io.Serializable

/** Bundle reads that need API 33. */
@RequiresApi(33)
object Api33Impl {
    /** The REQUEST_DATA entry, or null when it is missing or not a RequestData.Data. */
    @JvmStatic
    fun getRequestData(bundle: Bundle): Serializable? =
        bundle.getSerializable("REQUEST_DATA", RequestData.Data::class.java)
}
