package unnamed

typealias EventLocation2 = AnalyticsEvents.EventLocation2
