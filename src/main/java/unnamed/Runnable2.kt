package unnamed

fun interface Runnable2 {
    operator fun invoke()
}
