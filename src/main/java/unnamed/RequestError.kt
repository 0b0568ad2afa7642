package unnamed

/** Why a request failed: its status code and reason. */
class RequestError(@JvmField val code: String, @JvmField val message: String?) {
    override fun toString(): String = "RequestError: $code" + (if (message != null) " ($message)" else "")

    companion object {
        @JvmStatic
        fun fromStatus(status: String, reason: String?): RequestError = RequestError(status, reason)
    }
}
