/*
 * Extension helpers over oye nodes that read values from the d configuration through fye.a by tye
 * keys. getHelperText checks its keys in turn, each filling the text only while it is still null.
 * A present tye.G key then replaces the text altogether. The other helpers combine the same keys
 * into flags or walk E() links upward.
 */
package unnamed

import android.content.res.Resources

/**
 * True when the configuration returned by [oye.k] does not contain the [tye.j_2] marker.
 */
fun oye.isUnmarked(): Boolean = !k().a.b(tye.j_2)

/**
 * False whenever cne.f(this) is true. Otherwise true for d.c, or when q() holds and the node has
 * any of the listed content. This calls getHelperText, so it needs resources as well.
 */
fun oye.needsAttention(resources: Resources): Boolean {
    val hasContent = fye.a(d, tye.a_5)?.firstOrNull() != null ||
            getPrimaryAction() != null ||
            getHelperText(resources) != null ||
            isDismissible()
    return !cne.f(this) && (d.c || (q() && hasContent))
}

/**
 * Returns the nearest ancestor that matches [predicate], or null.
 */
fun qu9.findParent(predicate: (qu9) -> Boolean): qu9? {
    // The search starts at E() of this node, so the node itself is never tested.
    var node = E()
    while (node != null) {
        if (predicate(node)) {
            return node
        }
        node = node.E()
    }
    return null
}

fun oye.isDismissible(): Boolean {
    val recipientError = fye.a(d, tye.L)
    val role = fye.a(d, tye.z)
    val isStateLayer = fye.a(d, tye.K) != null
    // A tye.L value alone makes this true, while tye.K counts only when the role is missing or its
    // a is not 4.
    return (isStateLayer && (role == null || role.a != 4)) || recipientError != null
}

/**
 * tye.G comes first. Otherwise the first element of the tye.C list is used, and an empty list
 * gives null.
 */
fun oye.getPrimaryAction(): t10? =
    fye.a(d, tye.G) ?: fye.a(d, tye.C)?.firstOrNull()

fun oye.getHelperText(resources: Resources): String? {
    var text: String? = fye.a(d, tye.b_4)

    val recipientError = fye.a(d, tye.L)
    val role = fye.a(d, tye.z)
    if (recipientError != null) {
        // Ordinals 0 and 1 add text only for a role whose a is 2, and ordinal 2 adds text for any
        // role. Any other ordinal calls t.b() and returns null.
        when (recipientError.ordinal) {
            0 -> {
                if (role != null && role.a == 2 && text == null) {
                    text = resources.getString(R.string.semantics_utils_kt_text_08ce)
                }
            }

            1 -> {
                if (role != null && role.a == 2 && text == null) {
                    text = resources.getString(R.string.semantics_utils_kt_text_08cd)
                }
            }

            2 -> {
                if (text == null) {
                    text = resources.getString(R.string.semantics_utils_kt_text_04a2)
                }
            }

            else -> {
                t.b()
                return null
            }
        }
    }

    val isStateLayer = fye.a(d, tye.K)
    if (isStateLayer != null) {
        // The tye.K value is a Boolean: true picks the _0831 string and false picks the plain one.
        if ((role == null || role.a != 4) && text == null) {
            text = resources.getString(
                if (isStateLayer) {
                    R.string.semantics_utils_kt_0831
                } else {
                    R.string.semantics_utils_kt
                },
            )
        }
    }

    val progressBarRangeInfo = fye.a(d, tye.c_4)
    if (progressBarRangeInfo != null) {
        // This compares identity with z4d.d, and that case gets the plain string with no
        // percentage.
        if (progressBarRangeInfo !== z4d.d) {
            if (text == null) {
                val range = progressBarRangeInfo.b
                // The fraction is the position within the range. For example, value 25 in 0..100
                // gives 0.25 and so 25%. A range of zero width gives 0.
                var fraction = if (range.b - range.a == 0f) {
                    0f
                } else {
                    (progressBarRangeInfo.a - range.a) / (range.b - range.a)
                }
                if (fraction < 0f) {
                    fraction = 0f
                }
                if (fraction > 1f) {
                    fraction = 1f
                }
                val percentage = if (fraction == 0f) {
                    0
                } else if (fraction == 1f) {
                    100
                } else {
                    // Only exact 0 and 1 give 0% and 100%. For example, 0.004 rounds to 0 but
                    // becomes 1, and 0.996 rounds to 100 but becomes 99.
                    Math.round(fraction * 100f).coerceIn(1, 99)
                }
                text = resources.getString(R.string.semantics_utils_kt_text_0903, percentage)
            }
        } else {
            if (text == null) {
                text = resources.getString(R.string.semantics_utils_kt_text)
            }
        }
    }

    val textKey = tye.G
    // When tye.G is present, a copy built with true as its second argument is checked for tye.a_5,
    // tye.C and tye.G. The missing-content string is used only when all three are absent or empty.
    // Otherwise the text becomes null, and the text from earlier checks is dropped either way.
    if (d.a.b(textKey)) {
        val expandedSemantics = oye(a, true, c, d).k()
        var missingContent: String? = null
        val pa = fye.a(expandedSemantics, tye.a_5)
        if (pa == null || pa.isEmpty()) {
            val label = fye.a(expandedSemantics, tye.C)
            if (label == null || label.isEmpty()) {
                val content = fye.a(expandedSemantics, textKey)
                if (content == null || content.length == 0) {
                    missingContent = resources.getString(R.string.missing_content)
                }
            }
        }
        text = missingContent
    }

    return text
}
