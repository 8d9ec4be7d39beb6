package unnamed

typealias Body = retrofit2.http.Body
