package unnamed

typealias HttpGetRequest = retrofit2.http.GET
