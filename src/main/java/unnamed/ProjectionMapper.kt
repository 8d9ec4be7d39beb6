/*
 * Acts as one of several callbacks, chosen by kind: 0 and 2 return Unit, 1 reads headerImageUrl,
 * and any other kind renders a KTypeProjection as text.
 */
package unnamed

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import st.babyli.babylist.model.registry.RegistryThemeOption

/**
 * Several small callbacks in one class; [kind] selects which one runs.
 */
class ProjectionMapper(val kind: Int) : (Any?) -> Any? {
	/**
	 * The reference is not kept; this constructor always selects kind 3, the projection renderer.
	 */
	constructor(reference: TypeReference) : this(3)

	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> return Unit
			1 -> return (p1 as RegistryThemeOption).headerImageUrl
			2 -> return Unit
			else -> {
				val projection = p1 as KTypeProjection
				val variance = projection.variance
				val rendered: String?
				if (variance === null) {
					rendered = "*"
				} else {
					val type = projection.type
					var text: String? = if (type is TypeReference) type.asString(true) else type.toString()
					// Ordinal 0 (invariant) leaves the text bare; 1 turns text T into "in T" and 2
					// into "out T".
					when (variance.ordinal) {
						0 -> {}
						1 -> text = "in $text"
						2 -> text = "out $text"
						else -> {
							Unreachable.fail()
							text = null
						}
					}
					rendered = text
				}
				return rendered
			}
		}
	}
}
