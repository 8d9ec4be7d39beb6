package unnamed

/**
 * Another name for DialogHost; both names refer to one type.
 */
typealias LoadStateFlow = DialogHost
