package unnamed

typealias ResponseCall<T> = retrofit2.Call<T>
