package unnamed

/**
 * Fails fast when any of [args] is null, as arguments handed over from Java code may be.
 */
fun checkArguments(vararg args: Any?) {
    args.forEachIndexed { index, arg -> requireNotNull(arg) { "argument $index is null" } }
}
