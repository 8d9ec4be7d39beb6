package unnamed

typealias ApiParam = retrofit2.http.Query
