/*
 * Throws unless the number given is an index within items; otherwise returns null.
 */
package unnamed

class NumberListIndexCheck(
	val items: List<Any?>
) : (Any?) -> Any?
{
	override fun invoke(
		value: Any?,
	): Any?
	{
		val index = (value as Number).toInt()
		items[index]
		return null
	}
}
