package unnamed

/** Retrofit's Response: the raw HTTP response with its parsed body (unnamed/ApiResponse.java is a copy of it). */
typealias ApiResponse<T> = retrofit2.Response<T>
