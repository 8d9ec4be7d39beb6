package unnamed

typealias PostEndpoint = retrofit2.http.POST
