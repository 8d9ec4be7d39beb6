package unnamed

typealias ApiBody = retrofit2.http.Body
