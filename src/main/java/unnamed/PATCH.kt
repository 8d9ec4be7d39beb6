package unnamed

typealias PATCH = retrofit2.http.PATCH
