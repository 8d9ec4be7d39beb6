package st.babyli.babylist.feature.registry.checklist.category

import unnamed.ObservableState2

class MarkTrueAction(private val flag: ObservableState2<Boolean>) : () -> Unit {
    override fun invoke() {
        // This only ever sets true, so calling it again changes nothing.
        flag.value = true
    }
}
