/*
 * Draws a thin horizontal or vertical line as a composable, driving the composer by hand. Each
 * function records in a dirty bit set whether each parameter changed, and skips its body when
 * nothing did. Otherwise it fills in defaults, reuses or rebuilds a remembered painter for the
 * color and thickness, and draws it inside a size modifier. Finally the restart scope gets a block
 * that calls the function again with the same values.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
fun horizontalDivider(
    modifier: Modifier,
    thickness: Float,
    color: Long,
    composer: ComposerApi,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.startRestartGroup(75144485)
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    var currentThickness = thickness
    var currentColor = color
    // Bit flags telling which parameters changed since the last composition.
    var dirty: Int
    // Each parameter has its own bit group: modifier 0x6, thickness 0x30 and color 0x180. Values
    // 2, 16 and 128 read as unchanged, and 4, 32 and 256 as changed. A modifier or thickness taken
    // from defaults gets its whole group set.
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val thicknessDefault = defaults and 2
    if (thicknessDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changedFloat(currentThickness)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if ((defaults and 4) == 0 && restartComposer.changedLong(currentColor)) 256 else 128)
    }
    // The second argument is false only when bit 0 is clear and every group reads unchanged. For
    // example, 2|16|128 = 146, and 146 and 0x93 = 146, while a changed thickness gives 162 and
    // 0x93 = 130.
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        restartComposer.startDefaults()
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid()) {
            restartComposer.skipToGroupEnd()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion
            }
            if (thicknessDefault != 0) {
                currentThickness = DividerValues.thickness
            }
            // A default color is read from DividerValues and its dirty group is cleared, so 150
            // becomes 22. The painter step below must then ask changedLong about the resolved
            // color.
            if ((defaults and 4) != 0) {
                currentColor = DividerValues.color(restartComposer)
                dirty = dirty and 0x380.inv()
            }
        }
        restartComposer.endDefaults()
        if (isTraceInProgress()) {
            traceEventStart(75144485, dirty, -1, "androidx.compose.material3.HorizontalDivider (Divider.kt:53)")
        }
        val lineModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(currentModifier, 1.0f), currentThickness)
        // The painter is rebuilt when thickness reads changed (32) or color does. Color group 256
        // forces a rebuild, 128 keeps the painter since 128 xor 0x180 = 256, and a cleared group 0
        // gives 384, which defers to changedLong.
        val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
            (if ((((dirty and 0x380) xor 0x180) <= 256 || !restartComposer.changedLong(currentColor)) &&
                (dirty and 0x180) != 256) 0 else 1)
        // Empty means no painter has been stored in this slot yet, so the first composition always
        // creates one.
        var drawLine = restartComposer.rememberedValue()
        if (invalid != 0 || drawLine === ComposerApi.Companion.Empty) {
            drawLine = HorizontalLinePainter(currentColor, currentThickness)
            restartComposer.updateRememberedValue(drawLine)
        }
        DrawingCanvas.draw(lineModifier, drawLine as Function1<Any?, Unit>, restartComposer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = HorizontalDividerRestart(currentModifier, currentThickness, currentColor, changed, defaults)
    }
}

@Suppress("UNCHECKED_CAST")
fun verticalDivider(
    modifier: Modifier,
    thickness: Float,
    color: Long,
    composer: ComposerApi,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-1534852205)
    var currentModifier = modifier
    // With no defaults parameter, the modifier group is always set to 6, and thickness and color
    // are always checked with the composer, with their bits ORed onto changed.
    val dirty = changed or 6 or
        (if (restartComposer.changedFloat(thickness)) 32 else 16) or
        (if (restartComposer.changedLong(color)) 256 else 128)
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        restartComposer.startDefaults()
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid()) {
            restartComposer.skipToGroupEnd()
        } else {
            currentModifier = modifier
        }
        restartComposer.endDefaults()
        if (isTraceInProgress()) {
            traceEventStart(-1534852205, dirty, -1, "androidx.compose.material3.VerticalDivider (Divider.kt:81)")
        }
        val lineModifier = SizeModifiers.width(SizeModifiers.fillMaxHeight(currentModifier, 1.0f), thickness)
        val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
            (if ((((dirty and 0x380) xor 0x180) <= 256 || !restartComposer.changedLong(color)) &&
                (dirty and 0x180) != 256) 0 else 1)
        var drawLine = restartComposer.rememberedValue()
        if (invalid != 0 || drawLine === ComposerApi.Companion.Empty) {
            drawLine = VerticalLinePainter(color, thickness)
            restartComposer.updateRememberedValue(drawLine)
        }
        DrawingCanvas.draw(lineModifier, drawLine as Function1<Any?, Unit>, restartComposer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = VerticalDividerRestart(currentModifier, thickness, color, changed)
    }
}
