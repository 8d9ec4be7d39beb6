package unnamed

typealias w3c = retrofit2.http.PUT
