package unnamed

typealias v3c = retrofit2.http.POST
