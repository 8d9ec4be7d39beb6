package unnamed

/**
 * Open with no members, giving screens a common Screen subtype.
 */
public open class BaseScreen : Screen()
