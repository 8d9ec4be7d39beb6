/*
 * Maps a value to a result according to kind. Kind 0 rebuilds a LinkTarget.Url from a two-item
 * list that holds the URL string and an optional saved style. Kind 1 checks that the value is a
 * ShareRegistryScreen.Event and returns Unit. Any other kind turns an EditingTextValue into a
 * TextShift, or into null.
 */
package unnamed

import st.babyli.babylist.feature.registry.share.ShareRegistryScreen

class ResultMapper(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        var shift: TextShift? = null
        when (kind) {
            0 -> {
                val seg = value as List<*>
                // The first slot must be a non-null String, or the !! throws.
                val valueStr = (seg[0] as String?)!!
                val saved = seg[1]
                // false or null in the second slot means no style was saved; anything else is
                // restored through linkStyleSaver.
                val style = if (saved == false || saved == null) {
                    null
                } else {
                    TextSavers.linkStyleSaver.restore.invoke(saved) as LinkStyle
                }
                return LinkTarget.Url(valueStr, style, null)
            }

            1 -> {
                value as ShareRegistryScreen.Event
                return Unit
            }

            else -> {
                val text: EditingText = value as EditingTextValue
                val offset = text.composingOffset()
                // Without a composing offset the shift stays null; for example, low bits of 7 and
                // an offset of 3 give TextShift(4, 0).
                if (offset != null) {
                    // Uses the low 32 bits of the packed selection.
                    shift = TextShift((text.selection and 0xffffffffL).toInt() - offset.toInt(), 0)
                }
                return shift
            }
        }
    }
}
