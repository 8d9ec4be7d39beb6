package unnamed

abstract class Callback4<I> {
    abstract fun onResult(input: Any?)
}
