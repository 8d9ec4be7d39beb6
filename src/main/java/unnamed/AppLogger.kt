package unnamed

typealias AppLogger = timber.log.Timber
