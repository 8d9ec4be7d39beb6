package util

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to a function. */
class FunctionObserver<T>(private val onValue: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        onValue(value)
    }
}
