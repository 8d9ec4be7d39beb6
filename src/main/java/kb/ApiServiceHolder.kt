package kb

typealias ApiServiceHolder = api.ApiServiceHolder
