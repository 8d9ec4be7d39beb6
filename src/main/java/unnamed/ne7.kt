package unnamed

typealias ne7<T> = kotlinx.coroutines.flow.FlowCollector<T>
