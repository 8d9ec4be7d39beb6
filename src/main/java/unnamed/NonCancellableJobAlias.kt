package unnamed

typealias NonCancellableJob = kotlinx.coroutines.NonCancellable
