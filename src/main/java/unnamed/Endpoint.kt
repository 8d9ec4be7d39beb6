package unnamed

typealias Endpoint = retrofit2.http.POST
