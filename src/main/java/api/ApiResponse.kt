package api

/** Retrofit's Response under the name the legacy screens import it by (as unnamed.ApiResponse). */
typealias ApiResponse<T> = retrofit2.Response<T>
