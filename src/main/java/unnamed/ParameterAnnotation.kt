package unnamed

typealias ParameterAnnotation = retrofit2.http.Body
