/*
 * Wraps an EditorInputConnector in a read-only property.
 */
package unnamed

class StateHolder(val holder: EditorInputConnector)
