package unnamed

typealias vq4 = retrofit2.http.DELETE
