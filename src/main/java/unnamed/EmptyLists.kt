package unnamed

object EmptyLists {

    /**
     * One shared empty list; List<Nothing> can be assigned to any List type.
     */
    val EMPTY: List<Nothing> = emptyList()

    init {
        // Touches Color2 so that its class is initialized together with this one.
        Color2.defaultValue
    }
}
