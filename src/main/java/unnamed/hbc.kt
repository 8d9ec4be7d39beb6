package unnamed

typealias hbc = retrofit2.http.Path
