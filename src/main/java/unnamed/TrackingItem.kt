package unnamed

typealias TrackingItem = KoddiTracking
