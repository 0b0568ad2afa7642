package unnamed

/** Another name the code gives ErrorResponse. */
typealias ErrorBody = ErrorResponse
