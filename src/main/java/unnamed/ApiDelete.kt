package unnamed

typealias ApiDelete = retrofit2.http.DELETE
