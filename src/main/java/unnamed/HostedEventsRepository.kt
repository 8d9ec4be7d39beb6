package unnamed

/** The hosted events' repository under the name the shower collection gives it. */
typealias HostedEventsRepository = HostedEventRepository
