/*
 * Groups stateless helpers: three scanners, a key-code test, a modifier builder and a recursive
 * mapper from API catalog categories to model ones. The scanners find where a link destination, a
 * link label or a given unescaped character ends in raw text. They share one escape rule: a
 * backslash is stepped over, and so is the next character when Escaping.isEscapedAt accepts that
 * position.
 */
package unnamed

import android.view.KeyEvent
import st.babyli.babylist.api.model.ApiCatalogCategory
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.model.catalog.Teaser
import androidx.compose.ui.Modifier

object CatalogUtils : FragmentConsumer {

    /**
     * One shared instance, attached to every modifier that withOptionalClickHandler builds with
     * port set.
     */
    @JvmField
    val helper: ParserHelper = ParserHelper()

    // The key code sits in the upper 32 bits of the key value.
    @JvmStatic
    fun matchesKeyCode(code: Int, event: KeyEvent): Boolean {
        return (CommonExtensions.getKey(event) shr 32).toInt() == code
    }

    /**
     * Returns the end index of a destination starting at pos, or -1. In the angle form, the result
     * is just past '>'; a newline, a second '<' or running out of text fails. Otherwise the
     * destination stops before a space, a NUL, a control character or an unmatched ')'. It fails
     * if empty or past 32 open parentheses, and yields len at the end of the text. Example:
     * "a(b)c) x" from 0 returns 5.
     */
    @JvmStatic
    fun parseLinkDestination(pos: Int, rawText: CharSequence): Int {
        var pos = pos
        val len = rawText.length
        if (pos >= len) return -1

        val openParen: Char = rawText.get(pos)

        if (openParen == '<') {
            pos++
            while (pos < len) {
                val ch = rawText[pos]
                if (ch == '\n' || ch == '<') {
                    return -1
                } else if (ch == '>') {
                    return pos + 1
                } else if (ch == '\\') {
                    pos++
                    if (Escaping.isEscapedAt(pos, rawText)) {
                        pos++
                    }
                } else {
                    pos++
                }
            }
            return -1
        } else {
            var level = 0
            val start = pos
            while (pos < len) {
                val ch = rawText[pos]
                if (ch == ' ' || ch.code == 0) {
                    return if (pos == start) -1 else pos
                } else if (ch == '\\') {
                    pos++
                    if (Escaping.isEscapedAt(pos, rawText)) {
                        pos++
                    }
                } else if (ch == '(') {
                    if (++level > 32) return -1
                    pos++
                } else if (ch == ')') {
                    if (level == 0) return pos
                    level--
                    pos++
                } else if (Character.isISOControl(ch)) {
                    return if (pos == start) -1 else pos
                } else {
                    pos++
                }
            }
            return len
        }
    }

    /**
     * Returns the index of the closing ']', or -1 if a '[' comes first, or len when neither
     * appears, so callers must tell len apart from a found bracket.
     */
    @JvmStatic
    fun parseLinkLabel(pos: Int, rawText: CharSequence): Int {
        val len = rawText.length
        var pos = pos
        while (pos < len) {
            val ch = rawText[pos]
            if (ch == '[') {
                return -1
            } else if (ch == ']') {
                return pos
            } else if (ch == '\\') {
                pos++
                if (Escaping.isEscapedAt(pos, rawText)) {
                    pos++
                }
            } else {
                pos++
            }
        }
        return len
    }

    /**
     * Returns the first unescaped position of char, or len if it is absent. When searching for
     * ')', an earlier '(' makes the result -1.
     */
    @JvmStatic
    fun findUnescapedChar(rawText: CharSequence, start: Int, char: Char): Int {
        var pos = start
        val len = rawText.length
        while (pos < len) {
            val ch = rawText[pos]
            if (ch == '\\' && Escaping.isEscapedAt(pos + 1, rawText)) {
                pos++
            } else if (ch == char) {
                return pos
            } else if (char == ')' && ch == '(') {
                return -1
            }
            pos++
        }
        return len;
    }

    @JvmStatic
    fun Modifier.withOptionalClickHandler(handleClick: Boolean, port: Boolean, onClick: (() -> Unit)?): Modifier {
        var modifier = this
        // Unless both handleClick and ApiLevelFlags.supportsApi34 hold, the receiver comes back
        // unchanged. With port set, the helper element is chained before the click callback.
        if (handleClick && ApiLevelFlags.supportsApi34) {
            if (port) {
                modifier = modifier.then(HelperModifierElement(helper))
            }
            modifier = modifier.then(CallbackModifierElement(onClick))
        }
        return modifier
    }

    /**
     * Null lists become empty and children map recursively. The redirect URL is kept only when
     * navigateByURL is exactly true, and guides the mapper turns into null are dropped.
     */
    @JvmStatic
    fun ApiCatalogCategory.toCatalogCategory(): CatalogCategory {
        return CatalogCategory(
            NumberUtils.toInt(id),
            CommonExtensions.orFalse(isLeaf),
            children.orEmpty().map { it.toCatalogCategory() },
            title.orEmpty(),
            teaser?.let { Teaser(it.imageUrl, it.text) },
            imageUrl,
            urlSlug.orEmpty(),
            urlForRedirection.takeIf { navigateByURL == true },
            guides.orEmpty().mapNotNull(CatalogGuideMapper::toCategoryGuide),
        )
    }

    override fun accept(target: androidx.fragment.app.g) {}
}
