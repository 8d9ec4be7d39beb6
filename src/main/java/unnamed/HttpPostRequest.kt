package unnamed

typealias HttpPostRequest = retrofit2.http.POST
