/*
 * Adds a way to expose a source channel to a context-providing event sink.
 */
package unnamed

interface ItemSource4<E> : ContextProvider, EventSink3<E> {
  fun asSource(): SourceChannel
}
