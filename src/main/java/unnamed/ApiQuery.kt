package unnamed

typealias ApiQuery = retrofit2.http.Query
