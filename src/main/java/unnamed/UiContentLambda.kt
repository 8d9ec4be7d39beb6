/*
 * A composable content lambda whose switchIndex picks one of two bodies, with owner and dependency
 * cast to the types that body needs. Index 0 draws a Circuit screen through the activity's
 * blCircuit, using a remembered event handler. Any other index draws a small round clickable info
 * icon whose click handler is remembered per scope and tracker.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import com.slack.circuit.runtime.screen.Screen

class UiContentLambda(
    val switchIndex: Int,
    val owner: Any,
    val dependency: Any
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        when (switchIndex) {
            0 -> {
                // If the index does not match the argument types, the cast fails here with
                // ClassCastException.
                val activity = owner as BaseCircuitActivity<*, *>
                val screen = dependency as Screen
                // A value of 2 in the low two bits of intValue marks the parameters as unchanged,
                // and shouldExecute then decides whether the body can be skipped.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val circuit: BlCircuit = activity.blCircuit
                    val invalid = composer.changedInstance(activity)
                    var handler = composer.rememberedValue()
                    // The handler is rebuilt when the activity instance changes or nothing was
                    // remembered yet, so it never keeps an old activity.
                    if (invalid || handler === Composer.Empty) {
                        handler = ActionHandler4(activity, 0)
                        composer.updateRememberedValue(handler)
                    }
                    val eventSink = handler as Function1<*, *>
                    circuit.Content(screen, eventSink, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val scope = owner as CoroutineScope
                val tracker = dependency as LoadingTracker
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val modifier = Modifier
                        .padding(start = 4.dp, top = 2.dp)
                        .size(16.dp)
                        .clip(CircleShape)
                    // or, unlike ||, evaluates both changedInstance calls, so the composer records
                    // both the scope and the tracker.
                    val invalid = composer.changedInstance(scope) or
                            composer.changedInstance(tracker)
                    var click = composer.rememberedValue()
                    if (invalid || click === Composer.Empty) {
                        click = SecondhandTooltipClick(1, scope, tracker)
                        composer.updateRememberedValue(click)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickable = ClickableModifier.clickable(
                        modifier, 0.0f, null,
                        null, 0L, null, click as () -> Unit, composer, 0, 127
                    )
                    BLIcons.instance.Info(clickable, 0L, null, composer, 0, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
