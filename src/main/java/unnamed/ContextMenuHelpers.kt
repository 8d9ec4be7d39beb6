/*
 * Wraps Compose back handling and text context menus, following Compose's restart-group protocol.
 * Each composable opens a restart group and folds per-parameter change checks into a dirty bit
 * mask. It then runs or skips its body based on that mask, and registers a restart block that
 * carries its original arguments. BackHandler finds a back-event owner by trying composition
 * locals, then tagged ancestor views, then the context chain. It remembers dispatchers and a
 * callback holder keyed on that owner and connects them through three effects. The two
 * ContextMenuArea variants only forward their arguments and masked flags to ContextMenus.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composer

class ContextMenuHelpers : FlagSupplier {

    /**
     * Reads the current supplier from FlagRegistry on every call and returns its flag value
     * converted to Int.
     */
    override fun get(): Any = FlagRegistry.supplier.get().flagValue().toInt()

    companion object {

        @JvmField
        val composableContent = ComposableLambdaWrapper(-945855764, false, ContextMenuContentBlock())

        // In changed, enabled owns mask 6 and onBack owns mask 0x30. Bit 0 of defaults set means
        // the default for enabled applies, which resolves to true inside the body.
        @JvmStatic
        fun BackHandler(changed: Int, defaults: Int, composer: Composer, onBack: () -> Unit, enabled: Boolean) {
            var isEnabled = enabled
            val restartComposer = composer.startRestartGroup(-361453782)
            val enabledDefault = defaults and 1
            var dirty: Int
            if (enabledDefault != 0) {
                // With the default in use, no comparison is made. The value 6 marks the enabled
                // slot as settled, and the skip test below reads it as unchanged (6 & 0x13 is 2).
                dirty = changed or 6
            } else {
                // Otherwise 4 records a changed value and 2 an equal one.
                dirty = (if (restartComposer.changed(isEnabled)) 4 else 2) or changed
            }

            // onBack is compared only when the caller left its slot at zero. 32 means a new
            // instance and 16 the same one.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (restartComposer.changedInstance(onBack)) 32 else 16)
            }

            // The body can be skipped only when dirty & 0x13 equals 18, meaning both slots read as
            // unchanged and bit 0 is clear. For example, enabled equal (2) plus onBack new (32)
            // gives 34, which masks to 2, not 18, so the body runs.
            if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                if (enabledDefault != 0) {
                    // The default is applied only inside the body, so a skipped pass keeps the
                    // passed value.
                    isEnabled = true
                }

                if (isTraceInProgress()) {
                    // Each traceEventStart here is paired with a later traceEventEnd in nested
                    // order. This outermost one closes just before the body finishes.
                    traceEventStart(-361453782, dirty, -1, "androidx.activity.compose.BackHandler (BackHandler.kt:107)")
                }
                if (isTraceInProgress()) {
                    traceEventStart(-942026292, 0, -1, "androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner.<get-current> (LocalNavigationEventDispatcherOwner.kt:38)")
                }

                // The first choice is a NavigationEventOwner from the composition local. If it is
                // null, the view-tree search below runs.
                var owner: Any? = restartComposer.consume(LocalNavigationEventOwner.local) as NavigationEventOwner?
                if (owner == null) {
                    // The two branches use different replace-group keys, so each path gets its own
                    // group. Every startReplaceGroup is closed by endGroup before its branch ends.
                    restartComposer.startReplaceGroup(950836184)
                    if (isTraceInProgress()) {
                        traceEventStart(-334864187, 0, -1, "androidx.navigationevent.compose.findViewTreeNavigationEventDispatcherOwner (LocalNavigationEventDispatcherOwner.android.kt:25)")
                    }
                    // walk up the view tree looking for an owner stored as a view tag
                    var view: View? = restartComposer.consume(AndroidLocals.localView) as View
                    owner = null
                    // Climbs parent by parent until a view tagged with R.id.tagged holds an owner.
                    // Reaching a parent that is not a View ends the search with owner still null.
                    while (view != null) {
                        val tagged = view.getTag(R.id.tagged) as? NavigationEventOwner
                        if (tagged != null) {
                            owner = tagged
                            break
                        }
                        view = ViewParents.parentOf(view) as? View
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    restartComposer.endGroup(false)
                } else {
                    restartComposer.startReplaceGroup(950834231)
                    restartComposer.endGroup(false)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }

                // The second choice, tried only when no navigation-event owner was found, is the
                // back-pressed owner local. After that come views tagged R.id.tagged_0498, and
                // finally the context chain.
                if (owner == null) {
                    restartComposer.startReplaceGroup(535274673)
                    if (isTraceInProgress()) {
                        traceEventStart(-2068013981, 6, -1, "androidx.activity.compose.LocalOnBackPressedDispatcherOwner.<get-current> (BackHandler.kt:59)")
                    }
                    owner = restartComposer.consume(LocalBackPressedOwner.local) as BackPressedDispatcherOwner?
                    if (owner == null) {
                        restartComposer.startReplaceGroup(1208426157)
                        var view: View? = restartComposer.consume(AndroidLocals.localView) as View
                        owner = null
                        while (view != null) {
                            val tagged = view.getTag(R.id.tagged_0498) as? BackPressedDispatcherOwner
                            if (tagged != null) {
                                owner = tagged
                                break
                            }
                            view = ViewParents.parentOf(view) as? View
                        }
                        restartComposer.endGroup(false)
                    } else {
                        restartComposer.startReplaceGroup(1208423708)
                        restartComposer.endGroup(false)
                    }

                    if (owner == null) {
                        restartComposer.startReplaceGroup(1208428160)
                        // unwrap the context chain until an owner is found
                        var context: Context? = restartComposer.consume(AndroidLocals.localContext) as Context?
                        while (true) {
                            // The search ends with null at the first context that is not a
                            // ContextWrapper, and this is checked before the owner test. Otherwise
                            // it returns the first wrapper that implements
                            // BackPressedDispatcherOwner.
                            if (context !is ContextWrapper) {
                                context = null
                                break
                            }
                            if (context is BackPressedDispatcherOwner) {
                                break
                            }
                            context = context.baseContext
                        }
                        owner = context as BackPressedDispatcherOwner?
                        restartComposer.endGroup(false)
                    } else {
                        restartComposer.startReplaceGroup(1208423789)
                        restartComposer.endGroup(false)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // Closes the group opened with key 535274673.
                    restartComposer.endGroup(false)
                } else {
                    restartComposer.startReplaceGroup(535271790)
                    restartComposer.endGroup(false)
                }

                // Neither lookup found an owner. The missing providers are reported and the method
                // returns without building dispatchers or effects.
                if (owner == null) {
                    Failures.illegalState("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")
                    return
                }

                // owner is typed Any and can hold either interface, so it is compared as a value
                // to decide whether to rebuild.
                val ownerChanged = restartComposer.changed(owner)
                var dispatchers = restartComposer.rememberedValue()
                val empty = Composer.Empty
                // Composer.Empty marks a slot that was never written, so the first composition
                // always builds. Later passes reuse the stored value unless owner changed.
                if (ownerChanged || dispatchers === empty) {
                    // Each field is null when the owner lacks that interface. An owner that
                    // implements both fills both fields.
                    dispatchers = BackDispatchers(
                        (owner as? NavigationEventOwner)?.navigationEventDispatcher,
                        (owner as? BackPressedDispatcherOwner)?.onBackPressedDispatcher
                    )
                    restartComposer.updateRememberedValue(dispatchers)
                }
                val backDispatchers = dispatchers as BackDispatchers

                // The holder also depends on the composite key hash, so a change in that hash
                // gives a fresh holder.
                val keyHash = CompositionKeys.currentKeyHash(restartComposer)
                val dispatchersChanged = restartComposer.changed(backDispatchers) or restartComposer.changed(keyHash)
                var rememberedHolder = restartComposer.rememberedValue()
                if (dispatchersChanged || rememberedHolder === empty) {
                    val newHolder = BackCallbackHolder(BackEventSource(owner, keyHash))
                    rememberedHolder = newHolder
                    // The callback state is attached before the holder is stored, so the
                    // remembered holder always has it set.
                    newHolder.callback = BackCallbackState()
                    restartComposer.updateRememberedValue(rememberedHolder)
                }
                val holder = rememberedHolder as BackCallbackHolder

                restartComposer.startReplaceGroup(-585307852)
                // (dirty & 0x70) == 32 means onBack was flagged as a new instance. A new holder
                // also forces a fresh UpdateOnBack.
                val onBackChanged = restartComposer.changedInstance(holder) or ((dirty and 0x70) == 32)
                var updateOnBack = restartComposer.rememberedValue()
                if (onBackChanged || updateOnBack === empty) {
                    updateOnBack = UpdateOnBack(0, holder, onBack)
                    restartComposer.updateRememberedValue(updateOnBack)
                }
                // Passed to Effects.sideEffect on every executed pass, capturing the current
                // holder and onBack.
                Effects.sideEffect(updateOnBack as Function0<*>, restartComposer, 0)

                val enabledKey: Boolean = isEnabled
                // Keeps the bits of the enabled slot, where 4 means enabled changed. The same bits
                // are forwarded as the effect's change flags.
                val enabledDirty = dirty and 0xe
                val enabledChanged = restartComposer.changedInstance(holder) or (enabledDirty == 4)
                var updateEnabled = restartComposer.rememberedValue()
                if (enabledChanged || updateEnabled === empty) {
                    updateEnabled = UpdateEnabled(holder, isEnabled)
                    restartComposer.updateRememberedValue(updateEnabled)
                }
                // The resolved enabled value and the holder serve as keys. When the default
                // applies, enabledKey is true.
                KeyedEffects.effect(enabledKey, holder, null, updateEnabled as Function1<*, *>, restartComposer, enabledDirty)

                // Registration is remembered per dispatchers and holder instance, matching the two
                // keys of the disposable effect below. A new owner or holder therefore yields a
                // new RegisterCallback.
                val registrationChanged = restartComposer.changedInstance(backDispatchers) or restartComposer.changedInstance(holder)
                var registerCallback = restartComposer.rememberedValue()
                if (registrationChanged || registerCallback === empty) {
                    registerCallback = RegisterCallback(backDispatchers, holder)
                    restartComposer.updateRememberedValue(registerCallback)
                }
                Effects.disposableEffect(backDispatchers, holder, registerCallback as Function1<*, *>, restartComposer, 0)
                restartComposer.endGroup(false)

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // On a skipped pass, moves past the group's stored content without running the
                // body.
                restartComposer.skipToGroupEnd()
            }

            // A non-null scope gets a restart block carrying the original changed and defaults,
            // plus enabled as it stands after the default was applied.
            val endRestartGroup = restartComposer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = BackHandlerRestart(changed, defaults, onBack, isEnabled)
            }
        }

        // selection occupies changed mask 6 and content mask 0x30. The work itself is done by
        // ContextMenus.textFieldArea.
        @JvmStatic
        fun ContextMenuArea(
            selection: TextFieldSelection,
            content: ComposableLambdaWrapper,
            composer: Composer,
            changed: Int,
        ) {
            val restartComposer = composer.startRestartGroup(2080741862)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (restartComposer.changedInstance(selection)) 4 else 2) or changed
            } else {
                dirty = changed
            }

            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (restartComposer.changedInstance(content)) 32 else 16)
            }

            // The body can be skipped only when dirty & 0x13 is 18, meaning both arguments are
            // unchanged and bit 0 is clear.
            if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                if (isTraceInProgress()) {
                    traceEventStart(2080741862, dirty, -1, "androidx.compose.foundation.text.ContextMenuArea (ContextMenu.android.kt:33)")
                }

                // 0x7e keeps both parameter slots (bits 1 to 6) and drops bit 0 before forwarding.
                ContextMenus.textFieldArea(selection, content, restartComposer, dirty and 0x7e)

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                restartComposer.skipToGroupEnd()
            }

            val endRestartGroup = restartComposer.endRestartGroup()
            if (endRestartGroup != null) {
                // The restart block receives the caller's changed value, not dirty.
                endRestartGroup.block = TextFieldMenuRestart(selection, content, changed)
            }
        }

        // Uses three slots: selection mask 6, enabled 0x30 and content 0x180. enabled is compared
        // by value and the other two by instance.
        @JvmStatic
        fun ContextMenuAreaToggled(
            selection: TextSelection,
            enabled: Boolean,
            content: ComposableLambdaWrapper,
            composer: Composer,
            changed: Int,
        ) {
            val restartComposer = composer.startRestartGroup(-579239002)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (restartComposer.changedInstance(selection)) 4 else 2) or changed
            } else {
                dirty = changed
            }

            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (restartComposer.changed(enabled)) 32 else 16)
            }

            if ((changed and 0x180) == 0) {
                // For content, 256 means a new instance and 128 the same one.
                dirty = dirty or (if (restartComposer.changedInstance(content)) 256 else 128)
            }

            // 0x93 covers bit 0 and the low bit of each slot, and 146 (2 + 16 + 128) is the
            // all-unchanged case. For example, a changed enabled gives 2 + 32 + 128 = 162, which
            // masks to 130, so the body runs.
            if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                if (isTraceInProgress()) {
                    traceEventStart(-579239002, dirty, -1, "androidx.compose.foundation.text.ContextMenuArea (ContextMenu.android.kt:43)")
                }

                // 0x3fe forwards bits 1 to 9, covering all three slots but not bit 0.
                ContextMenus.selectionArea(selection, enabled, content, restartComposer, dirty and 0x3fe)

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                restartComposer.skipToGroupEnd()
            }

            val endRestartGroup = restartComposer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = SelectionMenuRestart(selection, enabled, content, changed)
            }
        }
    }
}
