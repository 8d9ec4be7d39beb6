/*
 * One function object serves three unrelated two-argument callbacks, and kind, fixed at
 * construction, selects which one runs. first and second hold the values each callback captured,
 * and invoke casts them, p1 and p2 to the types that callback needs. Kind 0 renders the home
 * header summary, and kind 1 feeds drag positions to a scroller. Any other kind draws one Compose
 * tab for each shoe size, each with a remembered click handler and a centred label whose colour
 * shows the selection.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import java.io.Serializable
import kotlin.jvm.internal.Ref
import st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeScreen
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ShoeSizeLambda : Function2<Any?, Any?, Any?> {
  /**
   * The values of first and second only make sense together with this kind; a mismatch fails when
   * invoke casts them.
   */
  @JvmField val kind: Int
  @JvmField val first: Any?
  @JvmField val second: Any?

  constructor(state: HomeHeaderState, modifier: Modifier, flags: Int) {
    // The flags argument is not stored; this constructor always produces the header callback.
    kind = 0
    first = state
    second = modifier
  }

  constructor(kind: Int, first: Serializable, second: Any?) {
    this.kind = kind
    this.first = first
    this.second = second
  }

  // 0: recomposes the header summary, 1: applies a drag delta, else: shoe size tab row content.
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val kind = this.kind
    val second = this.second
    val first = this.first
    when (kind) {
      0 -> {
        val state = first as HomeHeaderState
        val modifier = second as Modifier
        val composer = p1 as Composer
        p2 as Int
        HomeHeaderSummary(state, modifier, composer, ComposeFlags.updateChangedFlags(1))
        return Unit
      }
      1 -> {
        val offset = first as Ref.FloatRef
        val handler = second as DragHandler
        val value = p1 as Float
        p2 as Float
        // p1 is an absolute position, and the offset records how much has already been consumed.
        // Example: with offset 10 and value 25, the delta is 15; if scrollBy consumes 12, the
        // offset becomes 22, so the next call at 25 asks for only 3.
        val delta = value - offset.element
        val consumed = handler.scroller.scrollBy(delta)
        offset.element += consumed
        return Unit
      }
      else -> {
        val current = first as ShoeSizeScreen.ShoeSize
        val onSelect = second as Function1<*, *>
        val composer = p1 as Composer
        val changed = p2 as Int
        // The composer decides from the changed bits whether the row must be emitted again; if
        // not, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(-911326362, changed, -1, "st.babyli.babylist.feature.registry.wishlist.ShoeSizeTabRow.<anonymous> (WishlistUi.kt:164)")
          }
          val entries = ShoeSizeScreen.ShoeSize.entries
          val count = entries.size
          for (i in 0 until count) {
            val size = entries[i]
            val selected = size == current
            val base = Modifier
            val tabModifier = ModifierStyling.styled(
              SizeModifiers.height(FillModifiers.fillMaxWidth(base, 1.0F), 44.0F), TabStyles.tab
            )
            val highlight = TabColors.highlight
            // The click lambda is rebuilt only when onSelect is a different instance or the size
            // changes; otherwise the remembered one is reused. The remembered slots are read in
            // loop order, so reordering the loop would mix up the handlers.
            val clickChanged = composer.changedInstance(onSelect) or composer.changed(size.ordinal)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === Composer.Empty) {
              onClick = SelectShoeSize(onSelect, size)
              composer.updateRememberedValue(onClick)
            }
            val clickModifier = Clickables.clickable(
              tabModifier, 0.0F, null, null, highlight, null, onClick as Function0<*>, composer, 0, 95
            )
            val measurePolicy = BoxLayouts.measurePolicy(BoxAlignment.topStart, false)
            val keyHash = ComposeRuntime.currentCompositeKeyHash(composer).hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(composer, clickModifier)
            val factory = UiNode.factory
            // Creating nodes needs an applier, so a missing one is reported before the node is
            // started.
            if (composer.applier() == null) {
              ComposeRuntime.invalidApplier()
            }
            composer.startReusableNode()
            // A node is created on first composition and reused on later passes; the setters below
            // then push only the values that changed.
            if (composer.inserting()) {
              composer.createNode(factory)
            } else {
              composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNode.setLocalMap)
            NodeUpdater.set(composer, keyHash, UiNode.setKeyHash)
            NodeUpdater.apply(composer, UiNode.applyKeyHash)
            NodeUpdater.set(composer, materialized, UiNode.setModifier)
            val textModifier = BoxScopeImpl.align(base, BoxAlignment.center)
            // The label colour is the only visual difference between the selected size and the
            // others.
            TextElements.text(
              StringResources.load(size.labelRes, 0, composer), textModifier,
              if (selected) AppColors.Tab.selected else AppColors.Tab.unselected, 0L, null, 0L, null, 0L, 0,
              false, 0, 0, null, TextStyles.resolve(TextTokens.label), composer, 0, 0, 131064
            )
            composer.endNode()
          }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
