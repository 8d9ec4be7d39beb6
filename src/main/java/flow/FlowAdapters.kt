package flow

import kotlinx.coroutines.flow.Flow

/** Adapters for handing a repository's flow to views. */
object FlowAdapters {
    /** The flow as a plain read-only Flow, so the view cannot write back into the repository's state. */
    fun <T> readOnly(flow: Flow<T>): Flow<T> = object : Flow<T> by flow {}
}
