/*
 * Compose state holder that keeps a ThemeColors2 target, the current LayoutTransformer and the
 * current LayoutIntrinsics. configure passes the packed values to StringCaseUtil.updateRange,
 * along with whether the transformer changed, and then stores the new transformer. cancel
 * transforms bounds derived from the target's colors and returns either
 * DefaultDecoderFactory.INSTANCE or an ObservableStateHolder built from the adjusted target and
 * the current layout.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class SelectionTransition(
    transformer: LayoutTransformer,
    layout: LayoutIntrinsics,
    target: ThemeColors2
) : BaseStateHolder() {
    val range = target
    /**
     * Both values are Compose state, so readers recompose when configure or attachMatch replaces
     * them.
     */
    val textState = mutableStateOf(transformer)
    val layoutState = mutableStateOf(layout)
    override fun configure(
        host: ContentPresenceState,
        transformer: LayoutTransformer,
        firstPacked: Long,
        secondPacked: Long,
        thirdPacked: Long
    ): MatchState {
        // The comparison must run before textState is overwritten, or updateRange would always be
        // told nothing changed.
        val changed = textState.value != transformer
        StringCaseUtil.updateRange(
            range,
            firstPacked,
            secondPacked,
            thirdPacked,
            changed
        )
        textState.value = transformer
        return this
    }

    override fun attachMatch(layout: LayoutIntrinsics) {
        layoutState.value = layout
    }

    override fun getMatch(): LayoutIntrinsics = layoutState.value

    override fun getTarget(): ThemeColors2 = range

    override fun requestMatch(transformer: LayoutTransformer): MatchState = this

    override fun cancel(): MatchState {
        val current = range

        val shadow = current.shadowColor
        val latestShadow = current.shadowColor
        val bounds = LayoutStructs.boundsOf(
            DelayTimer.plus(shadow.value.packed, current.borderColor.value.packed),
            current.containerColor.value.packed
        )

        // A null transform result ends cancel with DefaultDecoderFactory.INSTANCE, and no new
        // target is built.
        val got = textState.value.transform(bounds) ?: return DefaultDecoderFactory.INSTANCE

        // The new target takes the transformed size and contentColor and uses topLeft minus the
        // shadow value as its third value. Its shadowColor is then set to that same shadow.
        val adjusted = ThemeColors2(
            got.size(),
            current.contentColor.value.packed,
            DelayTimer.minus(got.topLeft(), latestShadow.value.packed)
        )

        val shadowPacked = latestShadow.value.packed
        val shadowValue = DelayTimer(shadowPacked)
        adjusted.shadowColor.value = shadowValue
        // The result pairs the adjusted target with whatever layout attachMatch stored last.
        return ObservableStateHolder(adjusted, getMatch())
    }

}
