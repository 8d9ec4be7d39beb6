package unnamed

typealias PUT = retrofit2.http.PUT
