/*
 * Acts as composable content for two screens, chosen by index, with target cast to the matching
 * type. Both branches follow the same pattern: they run only when the changed flags allow, wrap
 * the work in optional trace markers, and otherwise skip to the end of the group.
 */
package unnamed

import st.babyli.babylist.feature.pushnotifications.PushPromptScreen
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryUiKt
import androidx.compose.runtime.Composer

/**
 * Composable content picked by [index]: 0 shows the push prompt, anything else the checklist category.
 */
class SwitchContentLambda(@JvmField val target: Any, @JvmField val index: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(o: Any?, o1: Any?): Any? {
    when (index) {
      0 -> {
        // Target must match the branch, a fragment here and a checklist state otherwise, or the
        // cast throws a ClassCastException.
        val fragment = target as ModalSheetFragment
        val composer = o as Composer
        val changed = o1 as Int
        // When the low two bits equal 2, nothing has changed and the body may be skipped; any
        // other value, such as 0 or 3, forces it to run.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(
              "st.babyli.babylist.feature.pushnotifications.PushPromptDialogFragment.onCreateView.<anonymous>.<anonymous> (PushPromptDialogFragment.kt:28)",
              -936175604,
              changed,
              -1,
            )
          }
          fragment.blCircuit.show(fragment, PushPromptScreen(), null, composer, 48, 4)
          if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        // Same flag handling as the first branch, applied to the checklist state.
        val state = target as RegistryChecklistCategoryScreen.State
        val composer = o as Composer
        val changed = o1 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(
              "st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryUi.Content.<anonymous> (RegistryChecklistCategoryUi.kt:125)",
              1526392591,
              changed,
              -1,
            )
          }
          RegistryChecklistCategoryUiKt.checklistCategoryContent(state, composer, 0)
          if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
