package unnamed

import android.content.Context
import android.os.Looper

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Secure text field that obfuscates its text, can briefly reveal the last typed
 * character and keeps cut and copy disabled.
 */
fun BasicSecureTextField(
    state: SecureTextFieldState,
    modifier: Modifier,
    enabled: Boolean,
    textStyle: TextStyle2,
    keyboardOptions: KeyboardOptions,
    onKeyboardAction: FigListener?,
    interactionSource: InteractionSource?,
    cursorBrush: SolidColorBrush,
    onTextLayout: TextLayoutListener?,
    textObfuscationMode: Int,
    textObfuscationCharacter: Char,
    scrollState: MotionController,
    composer: Composer,
    changed: Int
) {
    var obfuscationCharacter = textObfuscationCharacter
    val restartComposer = composer.startRestartGroup(1568790509)
    // Each parameter owns a slot in the dirty words. When the caller left that slot zero,
    // changed() fills it with one value for changed and another for unchanged. For example, a new
    // state with changed 0 gives dirtyHead = 4.
    var dirtyHead = if ((changed and 6) == 0) {
        (if (restartComposer.changed(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirtyHead = dirtyHead or (if (restartComposer.changed(modifier)) 32 else 16)
    }
    var dirtyMid = (if ((changed and 0x180) == 0) {
        dirtyHead or (if (restartComposer.changedBoolean(enabled)) 256 else 128)
    } else {
        dirtyHead
    }) or 0x6c00
    if ((0x30000 and changed) == 0) {
        dirtyMid = dirtyMid or (if (restartComposer.changed(textStyle)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirtyMid = dirtyMid or (if (restartComposer.changed(keyboardOptions)) 1048576 else 524288)
    }
    var dirty = (if ((changed and 0xc00000) == 0) {
        dirtyMid or (if (restartComposer.changed(onKeyboardAction)) 8388608 else 4194304)
    } else {
        dirtyMid
    }) or 0x6000000
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (restartComposer.changed(interactionSource)) 536870912 else 268435456)
    }
    // The last parameters always go through changed() here, whatever the caller passed, and they
    // form a separate word.
    val dirtyTail = (if (restartComposer.changed(cursorBrush)) 4 else 2) or
            (if (restartComposer.changed(onTextLayout)) 32 else 16) or
            (if (restartComposer.changedInt(textObfuscationMode)) 256 else 128) or 0x2c00
    val resolvedScrollState: MotionController
    // Both dirty words are tested, so a change among the tail parameters alone still runs the
    // body.
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtyTail and 0x2493) != 9362)) {
        restartComposer.startDefaults()
        val resolvedDirtyTail: Int
        // The passed scroll state is kept only when the force bit is set and defaults remain
        // valid; otherwise a default scroll state is remembered here.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid()) {
            restartComposer.skipToGroupEnd()
            resolvedDirtyTail = dirtyTail and 0xe000.inv()
            resolvedScrollState = scrollState
        } else {
            resolvedScrollState = ScrollStates.rememberDefault(0, 0, 1, restartComposer)
            resolvedDirtyTail = dirtyTail and 0xe000.inv()
            obfuscationCharacter = '\u2022'
        }
        restartComposer.endDefaults()
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(
                "androidx.compose.foundation.text.BasicSecureTextField (BasicSecureTextField.kt:139)", 1568790509,
                dirty, resolvedDirtyTail
            )
        }
        // Holding the character in an updated State lets the controller, which is built once, see
        // later character changes without being recreated.
        val characterState = StateFactory.rememberUpdated(obfuscationCharacter, restartComposer, 6)
        var cachedController = restartComposer.rememberedValue()
        val empty = Composer.Companion.Empty
        // The controller is created only on first composition; nothing here keys it, so it lives
        // as long as this call site.
        if (cachedController === empty) {
            cachedController = SecureTextFieldController(characterState)
            restartComposer.updateRememberedValue(cachedController)
        }
        val controller = cachedController as SecureTextFieldController
        val controllerChanged = restartComposer.changedInstance(controller)
        var observeEffect = restartComposer.rememberedValue()
        // The observe effect is rebuilt whenever the controller instance changes, and the launched
        // effect keyed on the controller runs it.
        if (controllerChanged || observeEffect === empty) {
            observeEffect = ControllerObserveEffect(controller, null)
            restartComposer.updateRememberedValue(observeEffect)
        }
        Effects.launchedEffect(controller, observeEffect as Function2<Any?, Any?, Any?>, restartComposer, 0)

        val revealLastTyped: Boolean
        // Only mode 1 consults the platform reveal setting; any other mode leaves revealLastTyped
        // false.
        if (textObfuscationMode == 1) {
            restartComposer.startReplaceGroup(74207180)
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart(
                    "androidx.compose.foundation.text.platformAllowsRevealLastTyped (BasicSecureTextField.android.kt:38)",
                    -1015272320, 0, -1
                )
            }
            val context = restartComposer.consume(AndroidLocals.localContext) as Context
            val contextChanged = restartComposer.changed(context)
            val sourceFactory = RevealSettingSources.factory
            val sourceChanged = contextChanged or restartComposer.changed(sourceFactory)
            var cachedSource = restartComposer.rememberedValue()
            // The source is rebuilt when the context or the factory changes. Each object below is
            // keyed on the source, so a new source also yields a new state, observer and
            // registration.
            if (sourceChanged || cachedSource === empty) {
                cachedSource = sourceFactory.invoke(context) as RevealSettingSource
                restartComposer.updateRememberedValue(cachedSource)
            }
            val source = cachedSource as RevealSettingSource
            val stateKeyChanged = restartComposer.changed(source)
            var cachedState = restartComposer.rememberedValue()
            if (stateKeyChanged || cachedState === empty) {
                // The state starts from the source's current value, so the first frame reflects
                // the setting before the observer reports anything.
                cachedState = StateFactory.mutableState(source.currentValue())
                restartComposer.updateRememberedValue(cachedState)
            }
            val revealState = cachedState as MutableValueState
            val observerKeyChanged = restartComposer.changed(source)
            var cachedObserver = restartComposer.rememberedValue()
            if (observerKeyChanged || cachedObserver === empty) {
                // The observer is given an asynchronous handler on the main looper, together with
                // the source and revealState.
                val handler = Handlers.createAsync(Looper.getMainLooper())
                cachedObserver = RevealSettingObserver(source, revealState, handler)
                restartComposer.updateRememberedValue(cachedObserver)
            }
            val observer = cachedObserver as RevealSettingObserver
            val registrationChanged = restartComposer.changedInstance(source) or restartComposer.changedInstance(observer)
            var registration = restartComposer.rememberedValue()
            val revealValue: ValueState
            // Both branches read the same revealState; only the registration object is rebuilt
            // when the source or observer instance changes.
            if (!registrationChanged && registration !== empty) {
                revealValue = revealState
            } else {
                revealValue = revealState
                registration = ObserverRegistration(1, source, observer)
                restartComposer.updateRememberedValue(registration)
            }
            // The disposable effect is keyed on source and observer, so replacing either one
            // disposes the old registration and applies the new one.
            Effects.disposableEffect(source, observer, registration as Function1<Any?, Any?>, restartComposer, 0)
            // Reading the state value during composition makes any later change to revealState
            // recompose this function.
            revealLastTyped = revealValue.value as Boolean
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd()
            }
            restartComposer.endGroup(false)
        } else {
            restartComposer.startReplaceGroup(-1994543479)
            restartComposer.endGroup(false)
            revealLastTyped = false
        }

        val revealChanged = restartComposer.changedBoolean(revealLastTyped) or restartComposer.changedInstance(controller)
        var revealEffect = restartComposer.rememberedValue()
        // The reveal effect is relaunched when revealLastTyped flips or the controller changes.
        if (revealChanged || revealEffect === empty) {
            revealEffect = RevealToggleEffect(revealLastTyped, controller, null)
            restartComposer.updateRememberedValue(revealEffect)
        }
        Effects.launchedEffect(revealLastTyped, revealEffect as Function2<Any?, Any?, Any?>, restartComposer, 0)

        // The transformation is recomputed when the mode is reported as changed, either by the
        // caller's dirty bits or by changedInt.
        val modeChanged = (((resolvedDirtyTail and 0x380) xor 0x180) > 256 && restartComposer.changedInt(textObfuscationMode)) ||
                (resolvedDirtyTail and 0x180) == 256
        var cachedTransformation = restartComposer.rememberedValue()
        if (modeChanged || cachedTransformation === empty) {
            // Mode 1 reuses the controller's reveal transformation, mode 2 builds a
            // HiddenTextTransformation that reads characterState, and any other value gives null.
            cachedTransformation = if (textObfuscationMode == 1) {
                controller.revealTransformation
            } else if (textObfuscationMode == 2) {
                HiddenTextTransformation(characterState)
            } else {
                null
            }
            restartComposer.updateRememberedValue(cachedTransformation)
        }
        val transformation = cachedTransformation as TextTransformation?

        var semanticsBlock = restartComposer.rememberedValue()
        // Neither the semantics block nor the key filter below has keys, so each is created once
        // and reused.
        if (semanticsBlock === empty) {
            semanticsBlock = SecureSemanticsBlock(0)
            restartComposer.updateRememberedValue(semanticsBlock)
        }
        val semanticsModifier = SemanticsModifiers.semantics(modifier, false, semanticsBlock as Function1<Any?, Any?>)
        var keyFilter = restartComposer.rememberedValue()
        if (keyFilter === empty) {
            keyFilter = CutCopyKeyFilter.instance
            restartComposer.updateRememberedValue(keyFilter)
        }
        // The controller's reveal modifier is appended only while revealLastTyped is true.
        val fieldModifier = KeyEventModifiers.onPreviewKeyEvent(semanticsModifier, keyFilter as Function1<Any?, Any?>)
            .then(if (revealLastTyped) controller.revealModifier else Modifier.Companion)

        // The decoration captures every resolved value, including the transformation and the
        // resolved scroll state, and runs inside DisableCutCopy.
        DisableCutCopy(
            ComposableBlocks.rememberBlock(
                135148049,
                SecureTextFieldDecoration(
                    revealLastTyped, controller, state, fieldModifier, enabled, textStyle, keyboardOptions,
                    onKeyboardAction, interactionSource, cursorBrush, transformation, onTextLayout, resolvedScrollState
                ),
                restartComposer
            ),
            restartComposer,
            6
        )
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd()
        }
    } else {
        // When the body is skipped, the passed scroll state is kept so the restart block below
        // replays it.
        restartComposer.skipToGroupEnd()
        resolvedScrollState = scrollState
    }
    val restartScope = restartComposer.endRestartGroup()
    // endRestartGroup returns null when there is nothing to restart; otherwise the block calls
    // this function again with the original changed flags.
    if (restartScope != null) {
        restartScope.updateBlock = BasicSecureTextFieldRestart(
            state, modifier, enabled, textStyle, keyboardOptions, onKeyboardAction, interactionSource, cursorBrush,
            onTextLayout, textObfuscationMode, obfuscationCharacter, resolvedScrollState, changed
        )
    }
}

/** Provides a text toolbar without cut and copy to [content]. */
fun DisableCutCopy(content: ComposableBlock, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(1141174275)
    if (restartComposer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(
                "androidx.compose.foundation.text.DisableCutCopy (BasicSecureTextField.kt:311)", 1141174275, changed,
                -1
            )
        }
        val textToolbarLocal = UiLocals.textToolbar
        // The current toolbar is wrapped once and rewrapped only when the provided toolbar
        // changes. The wrapper is then provided under the same local, so content sees it instead
        // of the original.
        val toolbar = restartComposer.consume(textToolbarLocal) as SelectionToolbar
        val toolbarChanged = restartComposer.changed(toolbar)
        var cachedToolbar = restartComposer.rememberedValue()
        if (toolbarChanged || cachedToolbar === Composer.Companion.Empty) {
            cachedToolbar = CutCopyDisabledToolbar(toolbar)
            restartComposer.updateRememberedValue(cachedToolbar)
        }
        LocalProviders.provide(textToolbarLocal.provides(cachedToolbar as CutCopyDisabledToolbar), content, restartComposer, 56)
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    val restartScope = restartComposer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = DisableCutCopyRestart(changed, 0, content)
    }
}
