/*
 * Supplies default navigation values and decorators. a and b are fixed so4 values, c and d are
 * built lazily, and a(i) combines an entering chain and an exiting chain whose timings and extra
 * parts depend on the sign of i. DefaultDecorator picks an x64 by event ordinal and wraps the nav
 * stack in DefaultAnimatedState, and both decorators pass navStack.b to content.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object NavigatorDefaults {

  val a: so4 = so4(0.208333f, 0.82f, 0.25f, 1.0f)

  val b: so4 = so4(0.3f, 0.0f, 1.0f, 1.0f)

  val c = lazy(kfa(1))

  val d = lazy(mib())

  fun a(i: Int): x64 {
    val noDelay = 0
    // With i > 0, fadeIn has delay 50 and fadeOut lasts 450 with no delay, and the expand and
    // shrink parts are built. With i <= 0, fadeIn has no delay and fadeOut lasts 83 after a 50
    // delay, and nk6.a and hw6.a are used in place of expand and shrink.
    val fadeInDelay = if (i > 0) 50 else 0
    val fadeInEasing: n56 = o56.c
    val shortDuration = 83
    val fadeIn = pj6.c(u4h(83, fadeInDelay, fadeInEasing), 2)
    val easing = this.a
    val slideInSpec = g10.d(450, 2, easing)
    val slideInOffset = nib(i)
    val slideInLambda = hk6(slideInOffset)
    val slideIn = fadeIn.b(ok6(h1h(null, gmf(slideInLambda, slideInSpec), null, null, null, 125)))
    var defaultAlignment: um1 = pj.a.e
    val endAlignment: um1 = pj.a.f
    val startAlignment: um1 = pj.a.d
    val startEdge: um1.a = pj.a.m
    val endEdge: um1.a = pj.a.o
    val expand: ok6 = if (i > 0) {
      val expandSpec = g10.d(450, 2, easing)
      // Inside this branch i is positive, so expandFrom is always startEdge and startAlignment is
      // chosen.
      val expandFrom: um1.a = if (i > 0) startEdge else endEdge
      val expandSize = oib()
      pj6.a(
        if (expandFrom == startEdge) startAlignment else if (expandFrom == endEdge) endAlignment else defaultAlignment,
        expandSpec,
        zj6(expandSize)
      )
    } else {
      nk6.a
    }
    val enter = slideIn.b(expand)
    val fadeOutDuration = if (i > 0) 450 else shortDuration
    val fadeOutDelay = if (i <= 0) 50 else noDelay
    val fadeOut = pj6.d(u4h(fadeOutDuration, fadeOutDelay, this.b), 2)
    val slideOutSpec = g10.d(450, 2, easing)
    val slideOutOffset = pib(i)
    val slideOutLambda = jk6(slideOutOffset)
    val slideOut = fadeOut.b(iw6(h1h(null, gmf(slideOutLambda, slideOutSpec), null, null, null, 125)))
    val shrink: iw6 = if (i > 0) {
      val shrinkSpec = g10.d(450, 2, easing)
      val shrinkSize = qib()
      val shrinkTowards: um1.a = endEdge
      // shrinkTowards is fixed to endEdge, so defaultAlignment becomes endAlignment here.
      if (shrinkTowards == startEdge) {
        defaultAlignment = startAlignment
      } else if (shrinkTowards == endEdge) {
        defaultAlignment = endAlignment
      }
      pj6.g(defaultAlignment, shrinkSpec, dk6(shrinkSize))
    } else {
      hw6.a
    }
    return nz.d(enter, slideOut.b(shrink))
  }

  class DefaultDecorator<T : pgb> : c00<T, DefaultDecorator.DefaultAnimatedState<T>> {

    override fun a(scope: rz<e00>, event: d00): x64 {
      // Ordinals 0 and 3 reuse the lazy c value, 1 and 4 reuse the lazy d value, 2 builds a new
      // pair on each call, and any other ordinal throws.
      val transform: x64 = when (event.ordinal) {
        0 -> NavigatorDefaults.c.value as x64
        1 -> NavigatorDefaults.d.value as x64
        2 -> nz.d(pj6.c(null, 3), pj6.d(null, 3))
        3 -> NavigatorDefaults.c.value as x64
        4 -> NavigatorDefaults.d.value as x64
        else -> throw NoWhenBranchMatchedException()
      }
      return scope.b(transform, nz.c(null, 2))
    }

    override fun b(animatedScope: pz, state: e00, content: ComposableLambda, composer: Composer) {
      // The cast throws ClassCastException if state is not a DefaultAnimatedState.
      Decoration(animatedScope, state as DefaultAnimatedState<*>, content, composer, 384)
    }

    override fun updateTransition(navStack: kh5, composer: Composer, changed: Int): y0h {
      // The calls run in a fixed order: composer.N with the key, then rw3.f and later rw3.e only
      // while rw3.d() is true, then composer.G after the transition is built.
      composer.N(-1901076611)
      if (rw3.d()) {
        rw3.f(
          "com.slack.circuit.foundation.NavigatorDefaults.DefaultDecorator.updateTransition (NavigableCircuitContent.kt:621)",
          -1901076611, changed, -1
        )
      }
      // A fresh DefaultAnimatedState is made on each call, but it equals any earlier one with the
      // same navStack.
      val transition: y0h = k1h.g(DefaultAnimatedState<T>(navStack), null, composer, 0, 2)
      if (rw3.d()) {
        rw3.e()
      }
      composer.G()
      return transition
    }

    fun Decoration(animatedScope: pz, state: DefaultAnimatedState<*>, content: ComposableLambda, composer: Composer, changed: Int) {
      val restartComposer: ps7 = composer.i(1838700552)
      // dirty merges changed with 32 or 16, depending on whether restartComposer.M(state) returns
      // true.
      val dirty = (if (restartComposer.M(state)) 32 else 16) or changed
      // When q returns false, content is not invoked and F is called instead.
      if (restartComposer.q(dirty and 1, (dirty and 0x91) != 144)) {
        if (rw3.d()) {
          rw3.f(
            "com.slack.circuit.foundation.NavigatorDefaults.DefaultDecorator.Decoration (NavigableCircuitContent.kt:651)",
            1838700552, dirty, -1
          )
        }
        content.invoke(state.navStack.b, restartComposer, 48)
        if (rw3.d()) {
          rw3.e()
        }
      } else {
        restartComposer.F()
      }
      // If b0 returns a scope, its d is set to an rib holding this call's arguments, including the
      // original changed value rather than dirty.
      val scope: lgd? = restartComposer.b0()
      if (scope != null) {
        scope.d = rib(this, animatedScope, state, content, changed)
      }
    }

    class DefaultAnimatedState<T : pgb>(val navStack: kh5) : e00 {

      override fun b(): kh5 {
        return this.navStack
      }

      override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this !== other) {
          if (other is DefaultAnimatedState<*>) {
            if (this.navStack == other.navStack) {
              return true
            }
          }
          return false
        }
        return true
      }

      override fun hashCode(): kotlin.Int {
        return this.navStack.hashCode()
      }

      override fun toString(): kotlin.String {
        return "DefaultAnimatedState(navStack=" + this.navStack + ")"
      }
    }
  }

  object b : c00.a {
    override fun a(): DefaultDecorator<*> {
      return DefaultDecorator<pgb>()
    }
  }

  object EmptyDecoration : chb {

    override fun DecoratedContent(navStack: kh5, modifier: b9b, content: ComposableLambda, composer: Composer, changed: Int) {
      val restartComposer: ps7 = composer.i(-1603022402)
      val dirty = (if (restartComposer.M(navStack)) 4 else 2) or changed or (if (restartComposer.M(modifier)) 32 else 16)
      if (restartComposer.q(dirty and 1, (dirty and 0x93) != 146)) {
        if (rw3.d()) {
          rw3.f(
            "com.slack.circuit.foundation.NavigatorDefaults.EmptyDecoration.DecoratedContent (NavigableCircuitContent.kt:663)",
            -1603022402, dirty, -1
          )
        }
        val measurePolicy: bua = fu1.d(pj.a.a, false)
        val keyHash = utb.b(restartComposer).hashCode()
        val localMap: fec = restartComposer.U()
        val materializedModifier: b9b = kw3.c(restartComposer, modifier)
        val nodeFactory: qu9.a = ew3.a.b
        // A null restartComposer.a leads to utb.d() and then a NullPointerException before
        // anything else is done.
        if (restartComposer.a == null) {
          utb.d()
          throw NullPointerException()
        }
        restartComposer.C()
        // When S is true, E is called with nodeFactory; otherwise p is called. The xch calls
        // follow in a fixed order keyed by ew3.a fields, then content runs with navStack.b, then
        // Z(true).
        if (restartComposer.S) {
          restartComposer.E(nodeFactory)
        } else {
          restartComposer.p()
        }
        xch.f(restartComposer, measurePolicy, ew3.a.f)
        xch.f(restartComposer, localMap, ew3.a.e)
        xch.d(restartComposer, keyHash, ew3.a.g)
        xch.e(restartComposer, ew3.a.h)
        xch.f(restartComposer, materializedModifier, ew3.a.d)
        content.invoke(navStack.b, restartComposer, 48)
        restartComposer.Z(true)
        if (rw3.d()) {
          rw3.e()
        }
      } else {
        restartComposer.F()
      }
      val scope: lgd? = restartComposer.b0()
      if (scope != null) {
        scope.d = tib(this, navStack, modifier, content, changed)
      }
    }
  }
}
