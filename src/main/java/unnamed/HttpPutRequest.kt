package unnamed

typealias HttpPutRequest = retrofit2.http.PUT
