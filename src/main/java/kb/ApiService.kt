package kb

typealias ApiService = api.ApiService
