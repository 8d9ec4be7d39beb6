package unnamed

typealias HttpDeleteRequest = retrofit2.http.DELETE
