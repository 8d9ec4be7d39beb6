package logging

typealias Logger2 = timber.log.Timber
