/*
 * Acts as a one-argument function whose body mode picks: mode 0 classifies the change between a
 * slot's previous and next navigation output and returns the resolver's enter, exit, layer and
 * size, and any other mode builds a RangePickerState from a five-item list.
 */
package unnamed

import java.util.Locale
import kotlin.jvm.functions.Function1

/** Holds two function bodies; [mode] picks which one runs. */
class DiffStateLambda(
    val mode: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> {
                val resolver = first as TransitionResolver
                val animations = second as Map<*, *>
                val slot = input as Slot
                val prevOutput = (slot.previous() as SlotState).output()
                val nextOutput = (slot.next() as SlotState).output()
                val prevScreen = prevOutput.top()
                val nextScreen = nextOutput.top()
                val prevEntries = prevOutput.entries()
                val prevHistory = prevOutput.history()
                val nextHistory = nextOutput.history()

                // Order matters: Backward and Pop both need the next screen among the previous
                // entries, and Backward wins when the previous screen is also absent from the
                // previous history but present in the next one.
                val kind = when {
                    prevOutput.root() != nextOutput.root() -> TransitionKind.RootReset
                    // An unchanged top screen returns from invoke at once with an empty animation
                    // and empty params, skipping the resolver.
                    prevScreen == nextScreen -> return ContentHelper.combine(EnterAnimation.EMPTY, ParamsHolder.EMPTY)
                    nextScreen in prevEntries &&
                        prevScreen !in prevHistory &&
                        prevScreen in nextHistory -> TransitionKind.Backward
                    nextScreen in prevEntries &&
                        prevScreen !in nextHistory -> TransitionKind.Pop
                    // A screen that was in the previous history and is absent from the next one is
                    // Forward; anything else, such as a screen in no previous list, is GoTo.
                    nextScreen in prevHistory &&
                        nextScreen !in nextHistory -> TransitionKind.Forward
                    else -> TransitionKind.GoTo
                }

                val renderings = resolver.resolve(slot, kind)

                val nextAnimation = animations[(slot.next() as SlotState).screen()::class] as ScreenAnimation?

                val prevAnimation = animations[(slot.previous() as SlotState).screen()::class] as ScreenAnimation?

                Unit2(
                    renderings.enter,
                    renderings.exit,
                    renderings.layer.floatValue(),
                    renderings.size
                )
            }
            else -> {
                val validator = first as DateValidator
                val locale = second as Locale
                // Items in order: nullable start and end, first and last year, display mode; fewer
                // than five items throws.
                val values = input as List<*>
                val start = values[0] as Long?
                val end = values[1] as Long?
                val years = IntRange(values[2] as Int, values[3] as Int)
                val displayMode = values[4] as Int
                RangePickerState(start, end, years, displayMode, validator, locale)
            }
        }
    }
}
