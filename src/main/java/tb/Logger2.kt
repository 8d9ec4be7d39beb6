package tb

typealias Logger2 = timber.log.Timber
