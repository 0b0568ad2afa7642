package unnamed

/** Told how a request for a file ended: the path it was saved at, or an error's text. */
interface TokenResultCallback {
    fun onSuccess(zipFilePath: String?)

    fun onError(errorMessage: String?)
}
