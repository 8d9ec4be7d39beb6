package unnamed

typealias GetEndpoint = retrofit2.http.GET
