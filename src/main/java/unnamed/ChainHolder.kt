package unnamed

class ChainHolder(
    val root: AnnotatedText2,
) {
    /**
     * Starts at root; root stays fixed while current can move along the chain.
     */
    var current: AnnotatedText2 = root
}
