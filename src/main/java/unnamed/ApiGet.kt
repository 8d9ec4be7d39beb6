package unnamed

typealias ApiGet = retrofit2.http.GET
