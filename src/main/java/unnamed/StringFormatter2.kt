package unnamed

typealias StringFormatter2 = StringFormatter
