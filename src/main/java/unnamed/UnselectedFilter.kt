package unnamed

object UnselectedFilter : (Checkable2) -> Boolean {
    override fun invoke(checkable2: Checkable2): Boolean {
        // Keeps only items that are not checked.
        return !checkable2.isChecked
    }
}
