/*
 * Builds a checkbox or radio button with a label. checkboxAndLabel and radioButtonAndLabel fill in
 * defaults, wrap their control in a composable lambda and pass it to inputControlAndLabel.
 * inputControlAndLabel lays out that control in a row node, then a spacer, then an optional label.
 * Each function follows Compose's restart-and-skip pattern: it builds dirty bits, skips the body
 * when nothing changed, and finally stores a lambda holding its resolved arguments in the scope
 * from b0().
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// Bits of `dirty` record, per parameter, whether it changed since the last composition;
// bits of `defaults` mark the parameters the caller left at their default value.
fun checkboxAndLabel(
    modifier: b9b?,
    padding: f4c?,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String?,
    colors: e21?,
    priority: p49?,
    textStyle: opg?,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // The key 1937748831 is reused in the rw3.f trace call below. In dirty, each parameter gets a
    // 3-bit slot in declaration order: modifier 0xe, padding 0x70, checked 0x380, onCheckedChange
    // 0x1c00, label 0xe000, colors 0x70000, priority 0x380000, textStyle 0x1c00000, enabled
    // 0xe000000.
    val composerImpl = composer.i(1937748831)
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    // Within a slot, 4 means the value differs, 2 means it matches, and a defaulted parameter is
    // marked 6.
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else {
        (if (composerImpl.M(modifier)) 4 else 2) or changed
    }
    val paddingDefault = defaults and 2
    var currentPadding = padding
    dirty = if (paddingDefault != 0) {
        dirty or 0x30
    } else {
        dirty or (if (composerImpl.M(padding)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.b(checked)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.z(onCheckedChange)) 2048 else 1024)
    }
    val labelDefault = defaults and 0x10
    var currentLabel = label
    if (labelDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.M(label)) 16384 else 8192)
    }
    val colorsDefault = defaults and 0x20
    var currentColors = colors
    dirty = if (colorsDefault != 0) {
        dirty or 0x30000
    } else {
        dirty or (if (composerImpl.M(colors)) 131072 else 65536)
    }
    val priorityDefault = defaults and 0x40
    if (priorityDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        // priority is compared by ordinal with null as -1, so a null priority never matches a set
        // one.
        dirty = dirty or (if (composerImpl.d(priority?.ordinal ?: -1)) 1048576 else 524288)
    }
    // The enabled flag is always treated as unchanged.
    dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.M(textStyle)) 8388608 else 4194304) or 0x6000000
    val currentTextStyle: opg?
    val currentPriority: p49?
    var isEnabled = enabled
    // 38347922 is 0x2492492, the 2-bit of all nine slots. The second argument is false only when
    // bit 0 is clear and every slot has its 2-bit set, for example all parameters matching or
    // defaulted; if only checked differs, its slot is 4, bit 7 is clear and the test is true.
    if (composerImpl.q(dirty and 1, (dirty and 0x2492493) != 38347922)) {
        composerImpl.A0()
        // In this branch the arguments are used as passed; otherwise, in the else branch, each
        // defaulted parameter is replaced by its default value.
        if ((changed and 1) != 0 && !composerImpl.h0()) {
            composerImpl.F()
            currentPriority = priority
            if ((defaults and 0x80) != 0) {
                // Zeroing textStyle's slot keeps a matching claim from being passed on for a
                // defaulted style.
                dirty = dirty and 0x1c00000.inv()
            }
            currentTextStyle = textStyle
        } else {
            if (modifierDefault != 0) {
                currentModifier = b9b.a.a
            }
            if (paddingDefault != 0) {
                currentPadding = h4c(0.0f, 0.0f, 0.0f, 0.0f)
            }
            if (labelDefault != 0) {
                currentLabel = null
            }
            if (colorsDefault != 0) {
                currentColors = e21.b.e
            }
            currentPriority = if (priorityDefault != 0) p49.PRIMARY else priority
            if ((defaults and 0x80) != 0) {
                currentTextStyle = la1.c(ka1.g, ga1.b.b)
                dirty = dirty and 0x1c00000.inv()
            } else {
                currentTextStyle = textStyle
            }
            if ((defaults and 0x100) != 0) {
                isEnabled = true
            }
        }
        composerImpl.a0()
        if (rw3.d()) {
            rw3.f(
                "com.example.app.design.components.BLCheckboxAndLabel (BLInputControlAndLabel.kt:80)",
                1937748831, dirty, -1
            )
        }
        // The lambda, keyed -1221697433, holds the control's state in a y11 and becomes
        // inputControlAndLabel's content.
        val content = ce3.b(
            -1221697433,
            y11(currentPriority, checked, onCheckedChange, currentColors, currentPadding, isEnabled),
            composerImpl
        )
        // This repacks dirty into the callee's slot order. modifier stays at 0xe and content is
        // fixed at 0x30. label moves from 0xe000 to 0x380 and colors from 0x70000 to 0x1c00 (>>6),
        // textStyle moves from 0x1c00000 to 0xe000 (>>9), and enabled is fixed at 0x30000. For
        // example, label slot 0x4000 becomes 0x100.
        val shifted = dirty shr 6
        inputControlAndLabel(
            currentModifier, content, currentLabel, currentColors, currentTextStyle, isEnabled, composerImpl,
            ((dirty shr 9) and 0xe000) or
                ((dirty and 0xe) or 0x30 or (shifted and 0x380) or (shifted and 0x1c00)) or
                0x30000
        )
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        // When skipped, no defaults are resolved, so the raw priority and textStyle go into the
        // stored lambda.
        composerImpl.F()
        currentPriority = priority
        currentTextStyle = textStyle
    }
    // Resolved values are stored with the original changed and defaults masks, so a later call
    // gets the same defaults flags.
    val scope = composerImpl.b0()
    if (scope != null) {
        scope.d = z11(
            currentModifier, currentPadding, checked, onCheckedChange, currentLabel, currentColors,
            currentPriority, currentTextStyle, isEnabled, changed, defaults
        )
    }
}

/**
 * Its slots are modifier 0xe, content 0x70, label 0x380, colors 0x1c00, textStyle 0xe000 and
 * enabled 0x70000.
 */
fun inputControlAndLabel(
    modifier: b9b?,
    content: ComposableLambda?,
    label: String?,
    colors: e21?,
    textStyle: opg?,
    enabled: Boolean,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.i(-270658745)
    // A parameter is compared only when the caller left its slot zero; the 0x30 and 0x30000 passed
    // by checkboxAndLabel therefore skip the content and enabled comparisons.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.M(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.z(content)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.M(label)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.M(colors)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.M(textStyle)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.b(enabled)) 131072 else 65536)
    }
    // 74898 is 0x12492, the 2-bit of all six slots, tested with bit 0 the same way as in
    // checkboxAndLabel.
    if (composerImpl.q(dirty and 1, (0x12493 and dirty) != 74898)) {
        composerImpl.A0()
        if ((changed and 1) != 0 && !composerImpl.h0()) {
            composerImpl.F()
        }
        composerImpl.a0()
        if (rw3.d()) {
            rw3.f(
                "com.example.app.design.components.BLInputControlAndLabel (BLInputControlAndLabel.kt:111)",
                -270658745, dirty, -1
            )
        }
        // Row layout node holding the control and its label.
        val measurePolicy = mje.a(zd0.a, pj.a.j, composerImpl, 0)
        val hashCode = utb.b(composerImpl).hashCode()
        val localMap = composerImpl.U()
        val materializedModifier = kw3.c(composerImpl, modifier)
        val constructor = ew3.a.b
        // A null composerImpl.a calls utb.d() and then throws NullPointerException before any node
        // is started.
        if (composerImpl.a == null) {
            utb.d()
            throw NullPointerException()
        }
        composerImpl.C()
        // E(constructor) is used when composerImpl.S is true and p() otherwise. The xch calls that
        // follow write the measure policy, local map, hash and modifier in that fixed order.
        if (composerImpl.S) {
            composerImpl.E(constructor)
        } else {
            composerImpl.p()
        }
        xch.f(composerImpl, measurePolicy, ew3.a.f)
        xch.f(composerImpl, localMap, ew3.a.e)
        xch.f(composerImpl, hashCode, ew3.a.g)
        xch.e(composerImpl, ew3.a.h)
        xch.f(composerImpl, materializedModifier, ew3.a.d)
        // content!! throws when content is null; (dirty shr 3) and 0xe moves content's slot 0x70
        // into the lambda's first slot.
        content!!.invoke(composerImpl, (dirty shr 3) and 0xe)
        // The label style is built from textStyle, colors.b and colors.c only when y() returns the
        // Composer.a.a marker, and is stored with r(). Later calls reuse the stored style. colors must
        // be non-null on that first build.
        var remembered = composerImpl.y()
        if (remembered === Composer.a.a) {
            val style = opg.b(
                textStyle, 0L, colors!!.b, null, null, null, 0L, null, null, colors.c, null, null, 16646141
            )
            composerImpl.r(style)
            remembered = style
        }
        val labelStyle = remembered as opg
        // A spacer built from rlf.q with 8.0f sits between the control and the label.
        mqc.a(rlf.q(b9b.a.a, 8.0f), composerImpl, 6)
        // The distinct keys 870734762 and 870734763 keep the no-label and label branches in
        // separate groups.
        if (label == null) {
            composerImpl.N(870734762)
            composerImpl.Z(false)
        } else {
            composerImpl.N(870734763)
            // The label is drawn at alpha 1.0 when enabled and 0.3 when disabled; (dirty shr 6)
            // and 0xe passes the label's slot as the text's first slot.
            eog.c(
                label, xj.a(slh(pj.a.k), if (enabled) 1.0f else 0.3f), 0L, 0L, null, 0L, null, 0L, 0, false,
                0, 0, null, labelStyle, composerImpl, (dirty shr 6) and 0xe, 12582912, 131068
            )
            composerImpl.Z(false)
        }
        // Z(true) closes the node opened by C() above.
        composerImpl.Z(true)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composerImpl.F()
    }
    val scope = composerImpl.b0()
    if (scope != null) {
        scope.d = a21(modifier, content, label, colors, textStyle, enabled, changed)
    }
}

/**
 * Slots are modifier 0xe, label 0x70, selected 0x380, colors 0x1c00, priority 0xe000, textStyle
 * 0x70000 and enabled 0x380000; label has no default.
 */
fun radioButtonAndLabel(
    modifier: b9b?,
    label: String?,
    selected: Boolean,
    colors: e21?,
    priority: p49?,
    textStyle: opg?,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer.i(1805503353)
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.M(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.M(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.b(selected)) 256 else 128)
    }
    val colorsDefault = defaults and 8
    var currentColors = colors
    if (colorsDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.M(colors)) 2048 else 1024)
    }
    val priorityDefault = defaults and 0x10
    if (priorityDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.d(priority?.ordinal ?: -1)) 16384 else 8192)
    }
    var currentTextStyle = textStyle
    if ((0x30000 and changed) == 0) {
        // A defaulted textStyle is marked 65536, matching, without being compared.
        dirty = dirty or (if ((defaults and 0x20) == 0 && composerImpl.M(textStyle)) 131072 else 65536)
    }
    val enabledDefault = defaults and 0x40
    var isEnabled = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.b(enabled)) 1048576 else 524288)
    }
    val currentPriority: p49?
    if (composerImpl.q(dirty and 1, (0x92493 and dirty) != 599186)) {
        composerImpl.A0()
        if ((changed and 1) != 0 && !composerImpl.h0()) {
            composerImpl.F()
            if ((defaults and 0x20) != 0) {
                // Clearing 0x70000 drops textStyle's slot for a defaulted style, as in
                // checkboxAndLabel.
                dirty = dirty and 0x70000.inv()
            }
            currentPriority = priority
        } else {
            if (modifierDefault != 0) {
                currentModifier = b9b.a.a
            }
            if (colorsDefault != 0) {
                currentColors = e21.b.e
            }
            currentPriority = if (priorityDefault != 0) p49.PRIMARY else priority
            if ((defaults and 0x20) != 0) {
                currentTextStyle = la1.c(ka1.g, ga1.b.b)
                dirty = dirty and 0x70000.inv()
            }
            if (enabledDefault != 0) {
                isEnabled = true
            }
        }
        composerImpl.a0()
        if (rw3.d()) {
            rw3.f(
                "com.example.app.design.components.BLRadioButtonAndLabel (BLInputControlAndLabel.kt:42)",
                1805503353, dirty, -1
            )
        }
        val content = ce3.b(
            -2135684751,
            b21(label, selected, currentColors, currentPriority, isEnabled),
            composerImpl
        )
        // Repacking for the callee: modifier stays. label moves from 0x70 to 0x380 (<<3) and
        // colors stays at 0x1c00. textStyle moves from 0x70000 to 0xe000 and enabled from 0x380000
        // to 0x70000 (both >>3), and content is fixed at 0x30. For example, enabled slot 0x100000
        // becomes 0x20000.
        val shifted = dirty shr 3
        inputControlAndLabel(
            currentModifier, content, label, currentColors, currentTextStyle, isEnabled, composerImpl,
            (dirty and 0xe) or 0x30 or ((dirty shl 3) and 0x380) or (dirty and 0x1c00) or
                (0xe000 and shifted) or (shifted and 0x70000)
        )
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composerImpl.F()
        currentPriority = priority
    }
    val scope = composerImpl.b0()
    if (scope != null) {
        scope.d = c21(
            currentModifier, label, selected, currentColors, currentPriority, currentTextStyle, isEnabled,
            changed, defaults
        )
    }
}
