package unnamed

typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
