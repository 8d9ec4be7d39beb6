package unnamed

typealias ApiPost = retrofit2.http.POST
