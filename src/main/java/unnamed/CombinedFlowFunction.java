/*
 * Builds the enter and exit transition used when content is swapped. The current slot's source
 * type decides which side slides by the fixed window offset and which by the default offset. Each
 * slide is paired with a fade: second drives the fade in and third the fade out, and every slide
 * uses the first spec. The chosen pair is then combined with a size animation built from sink.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CombinedFlowFunction implements Function1 {
    public final AnimationSpec3 first;
    public final AnimationSpec3 second;
    public final AnimationSpec3 third;
    public final int window;
    public final AnimationSpec3 sink;

    public CombinedFlowFunction(
            AnimationSpec3 first,
            AnimationSpec3 second,
            AnimationSpec3 third,
            int window,
            AnimationSpec3 sink
    ) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.window = window;
        this.sink = sink;
    }

    @Override
    public final Object invoke(final Object o) {
        final Slot slot = (Slot) o;
        // With sourceType 1, the entering content slides from the default offset and the leaving
        // content slides out by window. With any other value the two offsets swap. The exit side
        // also changes order: fade then slide in the first case, slide then fade in the second.
        final TransitionPair df = ((DatePickerDisplayMode) slot.current()).sourceType == 1 ? TransitionPairs.together(
                new EnterSpecImpl(
                        new TransitionSettings(null, new SlideSpec(new SlideInOffset(new DefaultOffset()), this.first), null, null, null, 125)
                ).plus(Fades.fadeIn(second, 2)),
                Fades.fadeOut(third, 2).plus(new ExitSpecImpl(new TransitionSettings(null, new SlideSpec(new SlideOutOffset(new FixedOffset(this.window)), this.first), null, null, null, 125)))
        ) : TransitionPairs.together(
                new EnterSpecImpl(
                        new TransitionSettings(null, new SlideSpec(new SlideInOffset(new FixedOffset(this.window)), this.first), null, null, null, 125)
                ).plus(Fades.fadeIn(second, 2)),
                new ExitSpecImpl(new TransitionSettings(null, new SlideSpec(new SlideOutOffset(new DefaultOffset()), this.first), null, null, null, 125)).plus(Fades.fadeOut(third, 2))
        );
        return slot.combine(df, new RangeCombiner(true, new SizeAnimation(sink)));
    }
}
