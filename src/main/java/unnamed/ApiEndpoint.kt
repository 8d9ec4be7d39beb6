package unnamed

typealias ApiEndpoint = retrofit2.http.PUT
