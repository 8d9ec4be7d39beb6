package unnamed

typealias Logger = timber.log.Timber
