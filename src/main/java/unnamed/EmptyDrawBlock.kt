package unnamed

/** Draw block that draws nothing. */
val EmptyBlock: ComposeScope.() -> Unit = {}
