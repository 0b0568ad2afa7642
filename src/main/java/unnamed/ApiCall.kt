package unnamed

/** A Retrofit call of ApiService; callers enqueue it. */
typealias ApiCall<T> = retrofit2.Call<T>
