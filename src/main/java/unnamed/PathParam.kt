package unnamed

typealias PathParam = retrofit2.http.Path
