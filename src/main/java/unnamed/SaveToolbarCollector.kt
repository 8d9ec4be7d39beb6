package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter

// Waits for the save-alert choice, then either binds the save to [scope] or navigates back.
class SaveToolbarCollector(
    private val presenter: SaveToolbarPresenter,
    private val scope: CoroutineScope,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    /**
     * Each run gets a fresh instance, so label and state never carry over between runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SaveToolbarCollector(presenter, scope, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SaveToolbarCollector).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons: Any? = COROUTINE_SUSPENDED
        val state: SaveToolbarPresenter = presenter
        val action: Any?
        when (this.label) {
            0 -> {
                result.getOrThrow()
                // Set before suspending so the resumed call continues in state 1.
                label = 1
                action = state.effects.send(
                    SaveAlertDialogOverlay2,
                    this,
                )
                // Suspended: the chosen action arrives later through resume.
                if (action == singletons) return singletons
            }
            1 -> action = result.getOrThrow()
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }

        // Action types other than Save and DoNotSave do nothing.
        when (action as SaveAlertDialogOverlay2.SaveAlertDialogAction) {
            is SaveAlertDialogOverlay2.SaveAlertDialogAction.Save -> if (!state.dependencies.isSaving) {
                state.dependencies.bindScope(scope)
            }

            is SaveAlertDialogOverlay2.SaveAlertDialogAction.DoNotSave -> state.navigator.back(null)

            else -> Unit
        }

        return Unit
    }
}
