package unnamed

typealias Query = retrofit2.http.Query
