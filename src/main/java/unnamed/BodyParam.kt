package unnamed

typealias BodyParam = retrofit2.http.Body
