package unnamed

typealias DELETE = retrofit2.http.DELETE
