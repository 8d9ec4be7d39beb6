package unnamed

typealias ApiPut = retrofit2.http.PUT
