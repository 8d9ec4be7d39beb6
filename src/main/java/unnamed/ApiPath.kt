package unnamed

typealias ApiPath = retrofit2.http.Path
