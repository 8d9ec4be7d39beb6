package unnamed

/** The channel a presenter receives the results of the screens it opens through. */
typealias EventSource<T> = ResultChannel<T>
