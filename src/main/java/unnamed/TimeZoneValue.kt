package unnamed

typealias TimeZoneValue = kotlinx.datetime.TimeZone
