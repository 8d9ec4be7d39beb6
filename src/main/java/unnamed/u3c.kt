package unnamed

typealias u3c = retrofit2.http.PATCH
