package unnamed

typealias ErrorLogger = timber.log.Timber
