package unnamed

typealias yr7 = retrofit2.http.GET
