package unnamed

typealias HttpPost = retrofit2.http.POST
