package unnamed

typealias xq1 = retrofit2.http.Body
