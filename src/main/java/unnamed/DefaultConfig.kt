package unnamed

object DefaultConfig {

    /**
     * Both specs are built once, when the object is first used.
     */
    val defaultSpec: ComposeLambda = ComposeLambda(-59210689, false, DropdownMenuComposable())

    val itemSpec: ComposeLambda = ComposeLambda(-1075569690, false, DropdownMenuItemComposable(0))
}
