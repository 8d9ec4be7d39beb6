package unnamed

typealias kad = retrofit2.http.Query
