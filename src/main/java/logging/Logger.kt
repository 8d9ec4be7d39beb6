package logging

typealias Logger = timber.log.Timber
