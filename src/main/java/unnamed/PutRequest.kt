package unnamed

typealias PutRequest = retrofit2.http.PUT
