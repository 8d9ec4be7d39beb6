package unnamed

typealias POST = retrofit2.http.POST
