/*
 * Dispatches a one-argument call on variant: 0 takes a screen event and does nothing with it, and
 * any other value rebuilds an AnnotatedText from a saved list.
 */
package unnamed

import st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsScreen

internal class AssortmentsInvokeHandler(
    val variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        when (variant) {
            // The cast picks the overload, so a variant that does not match the argument's real
            // type throws ClassCastException.
            0 -> return params(param as CompatibleAssortmentsScreen.Event)
            else -> return params(param as List<Any?>)
        }
    }

    // Events are ignored.
    private fun params(param: CompatibleAssortmentsScreen.Event) {
    }

    // Restores annotated text from its saved form: [text, annotations].
    private fun params(param: List<Any?>): AnnotatedText {
        val savedAnnotations = param[1]
        // A saved slot of false or null means no annotations; only other values go through the
        // converter.
        val annotations = if (savedAnnotations == false || savedAnnotations == null) {
            null
        } else {
            TextSavers.pairConverterTwo.backward(savedAnnotations) as List<Any>?
        }
        return AnnotatedText(
            annotations = annotations,
            text = param[0] as String,
        )
    }
}
