package unnamed

typealias UpdateEndpoint = retrofit2.http.PUT
