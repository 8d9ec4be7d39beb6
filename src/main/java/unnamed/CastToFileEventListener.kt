/*
 * Function object that casts any value to FileEventListener and throws on null or any other type.
 */
package unnamed

object CastToFileEventListener : (Any?) -> FileEventListener {
  public override fun invoke(value: Any?): FileEventListener = value as FileEventListener
}
