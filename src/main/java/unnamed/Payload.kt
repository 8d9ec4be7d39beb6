package unnamed

typealias Payload = retrofit2.http.Body
