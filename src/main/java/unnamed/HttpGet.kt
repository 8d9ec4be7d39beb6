package unnamed

typealias HttpGet = retrofit2.http.GET
