package unnamed

/**
 * Abstract subtype of Brush2 that declares no members of its own.
 */
abstract class ObservableBase : Brush2()
