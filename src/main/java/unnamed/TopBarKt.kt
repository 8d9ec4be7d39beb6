/*
 * Builds a top bar in Compose: TopBar turns a title string into a title lambda, resolves the
 * defaults for its divider color, background color, icons and actions, and delegates to
 * TopBarContent. TopBarContent picks the background from a provided flag, emits a box layout node,
 * and renders the app bar and a one-unit bottom divider inside it. Both functions pack three
 * change bits per parameter into an int, skip their body when every parameter reads as unchanged,
 * and register a restart block so the same scope can recompose with its last arguments.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Flag read by TopBarContent; when it is true, the default background replaces the given one.
 */
val TopBarColorProvider: ProvidedValueFactory<Boolean> =
    ProvidedValueFactory(TopBarFlagDefault())

val DefaultBackgroundColor: Long = Palette.altBackground

fun TopBarContent(
    title: ComposableLambda,
    modifier: Modifier,
    backgroundColor: Long,
    dividerColor: Long,
    navigationIcon: Function2<*, *, *>,
    onNavigationClick: Function0<*>,
    actions: Function3<*, *, *, *>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Per parameter, a 3-bit slot starting at bit 1 holds 4 when changed() reports a change and 2
    // when it does not; bit 0 of changed forces execution.
    val group = composer.startRestartGroup(728900717)
    var dirty: Int
    // A slot is only probed when the caller left it at zero. Otherwise the caller's bits are kept.
    if ((changed and 6) == 0) {
        dirty = (if (group.changedInstance(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Bit 1 of defaults marks the modifier as defaulted, and its slot is set to 0x30 so it is not
    // compared.
    val modifierDefault = defaults and 2
    var currentModifier: Modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
        currentModifier = modifier
    } else if ((changed and 0x30) == 0) {
        currentModifier = modifier
        dirty = dirty or if (group.changed(modifier)) 32 else 16
    } else {
        currentModifier = modifier
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (group.changedLong(backgroundColor)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        // A defaulted divider color (defaults bit 3) is written as unchanged here and resolved
        // later.
        dirty = dirty or if ((defaults and 8) == 0 && group.changedLong(dividerColor)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (group.changedInstance(navigationIcon)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (group.changedInstance(onNavigationClick)) 131072 else 65536
    }
    // Bit 6 of defaults marks the actions as defaulted.
    val actionsDefault = defaults and 0x40
    var currentActions: Function3<*, *, *, *>
    if (actionsDefault != 0) {
        dirty = dirty or 0x180000
        currentActions = actions
    } else if ((0x180000 and changed) == 0) {
        currentActions = actions
        dirty = dirty or if (group.changedInstance(actions)) 1048576 else 524288
    } else {
        currentActions = actions
    }
    var currentDividerColor = dividerColor
    // 0x92493 selects bit 0 and the low bit of all seven slots. The body is skipped only when the
    // result equals 0x92492, meaning every slot holds the unchanged value and nothing is forced.
    if (group.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        group.startDefaults()
        val baseModifier = ModifierCompanion
        // On a forced run with valid defaults, the defaults group is skipped and the stored values
        // are kept. A defaulted divider slot is still cleared.
        if ((changed and 1) != 0 && !group.defaultsInvalid()) {
            group.skipToGroupEnd()
            dirty = if ((defaults and 8) != 0) dirty and 0x1c00.inv() else dirty
        } else {
            if (modifierDefault != 0) {
                currentModifier = baseModifier
            }
            // Clearing the divider slot marks it as unknown, so children compare the substituted
            // color themselves.
            if ((defaults and 8) != 0) {
                currentDividerColor = ButtonDefaults.Outline.color
                dirty = dirty and 0x1c00.inv()
            }
            if (actionsDefault != 0) {
                currentActions = TopBarSlots.defaultContentActions
            }
        }
        group.endDefaults()
        if (isTraceInProgress()) {
            traceEventStart(728900717, dirty, -1, "com.example.design.components.BLTopBar (BLTopBar.kt:69)")
        }
        // The provided flag decides between the palette background and the caller's color.
        val color = if (group.consume(TopBarColorProvider) as Boolean) {
            DefaultBackgroundColor
        } else {
            backgroundColor
        }
        val background = Backgrounds.background(currentModifier, color, RectangleShapes.rectangle)
        val measurePolicy = BoxPolicies.measurePolicy(Alignment.topStart, false)
        val keyHash = ComposerHelpers.currentKeyHash(group).hashCode()
        val localMap = group.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(group, background)
        val factory = UiNodeFactory.create
        // Without an applier no node can be emitted, so composition is aborted.
        if (group.applier == null) {
            ComposerHelpers.invalidApplier()
            throw NullPointerException()
        }
        group.startReusableNode()
        // A node is created on first insertion and reused on later recompositions; its measure
        // policy, locals, key hash and modifier are then set on it.
        if (group.inserting) {
            group.createNode(factory)
        } else {
            group.useNode()
        }
        NodeUpdater.set(group, measurePolicy, UiNodeFactory.setMeasurePolicy)
        NodeUpdater.set(group, localMap, UiNodeFactory.setLocalMap)
        NodeUpdater.set(group, keyHash, UiNodeFactory.setKeyHash)
        NodeUpdater.init(group, UiNodeFactory.onInit)
        NodeUpdater.set(group, materialized, UiNodeFactory.setModifier)
        // The default app bar colors are copied with the chosen background, so the bar and the box
        // behind it share one color.
        val colors = TopBarColors.copy(TopBarDefaults.colors(0, group), color, 0L, 62)
        // The title slot passes through unchanged, and the actions slot moves from bits 19–21 down
        // to bits 10–12 through the shift right by 9, matching actions as the fourth argument.
        AppBar.render(
            title,
            null,
            ComposableLambdas.remember(1538201504, NavigationIconContent(onNavigationClick, navigationIcon), group),
            currentActions,
            56.0F,
            null,
            colors,
            group,
            (dirty and 0xe) or 0x6180 or ((dirty shr 9) and 0x1c00),
            162
        )
        // Full width and one unit tall, aligned to the bottom center of the box, so the divider
        // sits under the bar.
        val dividerModifier = SizeModifiers.height(
            ModifierChains.append(SizeModifiers.fillMaxWidth(baseModifier, 1.0F), LayoutElement()),
            1.0F
        )
        val alignment = Alignment.bottomCenter
        // The divider color slot moves from bits 10–12 to bits 7–9 through the shift right by 3,
        // matching its third position.
        Divider.render(
            BoxScopeImpl.instance.align(dividerModifier, alignment),
            1.0F,
            currentDividerColor,
            group,
            ((dirty shr 3) and 0x380) or 0x30,
            0
        )
        group.end(true)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        group.skipToGroupEnd()
    }
    // The scope is null when nothing was read that could trigger a restart; otherwise the restart
    // block replays this call with the resolved values.
    val scope = group.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TopBarContentRestart(
            title, currentModifier, backgroundColor, currentDividerColor, navigationIcon, onNavigationClick,
            currentActions, changed, defaults
        )
    }
}

/**
 * TopBar uses the same slot layout. The divider color is slot 2 (defaults bit 2), the background
 * is slot 3 (bit 3), the navigation icon is slot 4 (bit 4) and the actions are slot 6 (bit 6).
 */
public fun TopBar(
    title: String,
    modifier: Modifier,
    dividerColor: Long,
    backgroundColor: Long,
    navigationIcon: (Composer, Int) -> Unit,
    onNavigationClick: () -> Unit,
    actions: (AppBarScope, Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val group = composer.startRestartGroup(926248471)
    // The title and modifier are compared without checking the caller's slot bits, and so are the
    // background and the click handler further down.
    val titleDirty = (if (group.changed(title)) 4 else 2) or changed
    val modifierDefault = defaults and 2
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = titleDirty or 0x30
    } else {
        dirty = titleDirty or if (group.changed(modifier)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if ((defaults and 4) == 0 && group.changedLong(dividerColor)) 256 else 128
    }
    dirty = dirty or if ((defaults and 8) == 0 && group.changedLong(backgroundColor)) 2048 else 1024
    val navigationIconDefault = defaults and 0x10
    var currentNavigationIcon: Function2<*, *, *>
    if (navigationIconDefault != 0) {
        dirty = dirty or 0x6000
        currentNavigationIcon = navigationIcon
    } else if ((changed and 0x6000) == 0) {
        currentNavigationIcon = navigationIcon
        dirty = dirty or if (group.changedInstance(navigationIcon)) 16384 else 8192
    } else {
        currentNavigationIcon = navigationIcon
    }
    dirty = dirty or if (group.changedInstance(onNavigationClick)) 131072 else 65536
    val actionsDefault = defaults and 0x40
    var currentActions: Function3<*, *, *, *>
    if (actionsDefault != 0) {
        dirty = dirty or 0x180000
        currentActions = actions
    } else if ((0x180000 and changed) == 0) {
        currentActions = actions
        dirty = dirty or if (group.changedInstance(actions)) 1048576 else 524288
    } else {
        currentActions = actions
    }
    var currentDividerColor = dividerColor
    var currentBackgroundColor = backgroundColor
    val currentModifier: Modifier
    // Uses the same skip test as TopBarContent: it runs unless all seven slots read as unchanged
    // and bit 0 is clear.
    if (group.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
        group.startDefaults()
        // On a forced run with valid defaults, the stored values stay as they are. The slots of
        // defaulted colors are cleared.
        if ((changed and 1) != 0 && !group.defaultsInvalid()) {
            group.skipToGroupEnd()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            currentModifier = modifier
        } else {
            // Unresolved defaults are replaced here by the shared modifier, button colors and slot
            // lambdas.
            if (modifierDefault != 0) {
                currentModifier = ModifierCompanion
            } else {
                currentModifier = modifier
            }
            if ((defaults and 4) != 0) {
                currentDividerColor = ButtonDefaults.Outline.color
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                currentBackgroundColor = ButtonDefaults.Surface.background
                dirty = dirty and 0x1c00.inv()
            }
            if (navigationIconDefault != 0) {
                currentNavigationIcon = TopBarSlots.defaultNavigationIcon
            }
            if (actionsDefault != 0) {
                currentActions = TopBarSlots.defaultActions
            }
        }
        group.endDefaults()
        if (isTraceInProgress()) {
            traceEventStart(926248471, dirty, -1, "com.example.design.components.BLTopBar (BLTopBar.kt:41)")
        }
        // Slots are rearranged because the two signatures order the colors differently. The
        // background moves from bits 10–12 to 7–9 (shift right 3), and the divider moves from 7–9
        // to 10–12 (shift left 3). The title lambda is passed as static (6). Defaults are 0 since
        // every value is already resolved.
        TopBarContent(
            ComposableLambdas.remember(-474644308, TitleTextContent(title, 0), group),
            currentModifier,
            currentBackgroundColor,
            currentDividerColor,
            currentNavigationIcon,
            onNavigationClick,
            currentActions,
            group,
            (dirty and 0x70) or 6 or ((dirty shr 3) and 0x380) or ((dirty shl 3) and 0x1c00) or
                (0xe000 and dirty) or (0x70000 and dirty) or (dirty and 0x380000),
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        group.skipToGroupEnd()
        // The modifier must still be assigned on the skip path so the restart block can capture
        // it.
        currentModifier = modifier
    }
    val scope = group.endRestartGroup()
    // The restart block passes the original changed and defaults values together with the resolved
    // arguments.
    if (scope != null) {
        scope.updateBlock = TopBarRestart(
            title, currentModifier, currentDividerColor, currentBackgroundColor, currentNavigationIcon,
            onNavigationClick, currentActions, changed, defaults
        )
    }
}
