package unnamed

typealias PostRequest = retrofit2.http.POST
