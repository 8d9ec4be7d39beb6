package unnamed

typealias QueryMap = retrofit2.http.QueryMap
