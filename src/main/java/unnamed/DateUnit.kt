package unnamed

typealias DateUnit = kotlinx.datetime.DateTimeUnit
