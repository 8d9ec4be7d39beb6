package unnamed

typealias Path = retrofit2.http.Path
