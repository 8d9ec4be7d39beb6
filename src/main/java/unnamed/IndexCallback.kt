/*
 * Callback that receives an index and reports -1 as its default index unless overridden.
 */
package unnamed

interface IndexCallback {
  fun onIndex(i: Int)
  fun defaultIndex(): Int = -1
}
