/*
 * JSON primitive that stores the body's string form and whether it is a string. Equality and
 * hashing use only those two values.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonPrimitive

class JsonLiteral(
	body: Any,
	override val isString: Boolean,
	val coerceToInlineType: SerialDescriptor?
) : JsonPrimitive() {
	override val content: String = body.toString()

	init {
		// A coercion descriptor, when given, must describe an inline type.
		require(coerceToInlineType == null || coerceToInlineType.isInline)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		// The exact class must match, and coerceToInlineType is not compared.
		if (other == null || JsonLiteral::class.java != other.javaClass) {
			return false
		}
		val other2 = (other as JsonLiteral)
		return isString == other2.isString && content == other2.content
	}

	override fun hashCode(): Int {
		return isString.hashCode() * 31 + content.hashCode()
	}

	/**
	 * Strings are printed quoted through printQuoted; other values print their content as is.
	 */
	override fun toString(): String =
		if (isString) StringBuilder().also { JsonStrings.printQuoted(it, content) }.toString() else content
}
