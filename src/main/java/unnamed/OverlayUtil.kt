package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import st.babyli.babylist.utility.overlay.RootOverlayScreen

class OverlayUtil {
  @JvmField
  var overlayHost: OverlayHost? = null

  /**
   * Reads three remembered slots in a fixed order (navigator, effect, state). That order must stay
   * the same on every composition.
   */
  fun rememberOverlayHostState(
    overlayScope: Presenter,
    builder: Function3<OverlayHost, Composer, Int, OverlayHost>,
    composer: Composer,
    changedFlags: Int
  ): OverlayHostState {
    if (isTraceInProgress()) {
      traceEventStart(1574038527, changedFlags, -1, "st.babyli.babylist.utility.overlay.BLOverlayUtil.rememberOverlayHostState (BLOverlayUtil.kt:58)")
    }
    val state = OverlayStacks.rememberOverlayStack(RootOverlayScreen, composer, 6)
    // Change bits of overlayScope, the first parameter, reused as the key flags for the disposable
    // effect.
    val scopeFlags = changedFlags and 0xe
    // Used only as the change flags reported to the nested navigator trace.
    val navigatorFlags = changedFlags and 0x38e
    if (isTraceInProgress()) {
      traceEventStart(1478181609, navigatorFlags, -1, "st.babyli.babylist.utility.overlay.BLOverlayUtil.rememberOverlayNavigator (BLOverlayUtil.kt:98)")
    }
    val navigationHandler = composer.consume(OverlayLocals.LocalNavigationHandler) as NavigationHandler

    // creates a navigator, recreated when the scope or the navigation handler changes
    val navigatorChanged = composer.changedInstance(overlayScope) or composer.changedInstance(navigationHandler)
    var navigatorValue = composer.rememberedValue()
    val empty = Composer.Empty
    // Empty marks the first composition, when nothing has been remembered yet.
    if (navigatorChanged || navigatorValue === empty) {
      OverlayComposables.logger.log("rememberOverlayNavigator for new host")
      val action = OverlayUtilAction(this, 0)
      val stackAdapter = OverlayStackAdapter(state, action)
      val newNavigator = OverlayNavigator(stackAdapter, navigationHandler)
      composer.updateRememberedValue(newNavigator)
      navigatorValue = newNavigator
    }
    val navigator = navigatorValue as OverlayNavigator
    // Closes the navigator trace; the outer trace is closed before the return.
    if (isTraceInProgress()) {
      traceEventEnd()
    }

    // The mask 0x70 passes on only the change bits of the second parameter.
    val host = builder.invoke(OverlayHost(state, navigator, 4), composer, changedFlags and 0x70)

    // effect keyed on the overlay scope
    val effectChanged = composer.changed(this) or composer.changedInstance(host)
    var effectValue = composer.rememberedValue()
    if (effectChanged || effectValue === empty) {
      effectValue = OverlayHostEffect(0, this, host)
      composer.updateRememberedValue(effectValue)
    }
    // Keyed on overlayScope: a new scope disposes the previous effect and runs it again.
    Effects.disposableEffect(overlayScope, effectValue as Function1<*, *>, composer, scopeFlags)

    val hostChanged = composer.changedInstance(overlayScope)
    var stateValue = composer.rememberedValue()
    // Recreated only when overlayScope changes. A new host under the same scope leaves the stored
    // host in place.
    if (hostChanged || stateValue === empty) {
      OverlayComposables.logger.log("rememberOverlayHostState - init remembered host")
      stateValue = StateFactory.mutableStateOf(host)
      composer.updateRememberedValue(stateValue)
    }
    val hostState = stateValue as OverlayHostState
    if (isTraceInProgress()) {
      traceEventEnd()
    }
    return hostState
  }

}
