package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.aldania.client.connection.responseModels.RequestData

/** Reads the ride request data (REQUEST_DATA) with the typed getters of API 33. */
object SerializableHelper {
    @JvmStatic
    @RequiresApi(33)
    fun fromIntent(intent: Intent): RequestData.Data? =
        intent.getSerializableExtra("REQUEST_DATA", RequestData.Data::class.java)

    @JvmStatic
    @RequiresApi(33)
    fun fromBundle(bundle: Bundle): RequestData.Data? =
        bundle.getSerializable("REQUEST_DATA", RequestData.Data::class.java)
}
