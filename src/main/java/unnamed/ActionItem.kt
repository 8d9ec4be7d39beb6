package unnamed

/** One action of a list of options: its label and what a tap on it does. */
data class ActionItem(val text: String, val onClick: () -> Unit)
