package qf

typealias Logger = timber.log.Timber
