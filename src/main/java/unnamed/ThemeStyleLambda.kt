package unnamed

/**
 * Content transition: fade and scale the new content in, fade the old content out.
 */
object ThemeStyleLambda : (TransitionScope) -> Any? {
    override fun invoke(scope: TransitionScope): Any? {
        // Exit uses 90 against 220 for entry, so old content clears before new content settles.
        return ContentTransitions.combine(
            VisibilityTransitions.fadeIn(AnimationSpecs.durationSpec(220, 4, null), 2)
                .plus(VisibilityTransitions.scaleIn(AnimationSpecs.durationSpec(220, 4, null), 0.92f, 4)),
            VisibilityTransitions.fadeOut(AnimationSpecs.durationSpec(90, 6, null), 2)
        )
    }
}
