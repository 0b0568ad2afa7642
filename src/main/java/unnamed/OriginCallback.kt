package unnamed

import com.aldania.client.connection.BaseResponse
import retrofit2.Callback

/** The callback that hears the server's answer for an origin (its address). */
typealias OriginCallback = Callback<BaseResponse>
