/*
 * Holds one of two composable bodies, chosen by which constructor ran. The header constructor sets
 * kind 0, and that body renders HelloBabyBoxUiKt.Header from the header, action and callback. The
 * other constructor sets kind 1, and that body emits a layout node measured by a policy from
 * BoxKt.d. That node composes the given content and, while the SharedLoadingState has pending
 * entries, a loading dialog. The three Object fields are read differently per kind, so values must
 * be stored through the matching constructor.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen;
import androidx.compose.ui.Alignment;

public final class LoadingIndicatorContent implements Function2 {

  public final int kind;
  public final Object content;
  public final Object state;
  public final Function0 onRetry;

  /**
   * For kind 1, content is the body lambda, state is the shared loading state and onRetry is the
   * callback used by the dialog.
   */
  public LoadingIndicatorContent(ComposableLambda cp, SharedLoadingState ls, Function0 f) {
    this.kind = 1;
    this.content = cp;
    this.state = ls;
    this.onRetry = f;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    int kind = this.kind;
    Function0 onRetry = this.onRetry;
    Object state = this.state;
    Object content = this.content;
    switch (kind) {
      case 0:
        {
          HelloBabyBoxScreen.Section.Header h = (HelloBabyBoxScreen.Section.Header) content;
          Function1 action = (Function1) state;
          Composer comp = (Composer) p0;
          ((Integer) p1).intValue();
          // Header receives flags built by updateChangedFlags(1) rather than the caller's flags,
          // which are unboxed and dropped.
          int i = RecomposeScopeImplKt.updateChangedFlags(1);
          st.babyli.babylist.feature.hbb.HelloBabyBoxUiKt.Header(h, action, onRetry, comp, i);
          return Unit.INSTANCE;
        }

      default:
        {
          ComposableLambda body = (ComposableLambda) content;
          SharedLoadingState ls = (SharedLoadingState) state;
          Composer c = (Composer) p0;
          int old = (Integer) p1;

          int m = old & 1;
          int n = old & 0x3;
          boolean tg = n != 2;
          if (c.shouldExecute(tg, m)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(-544209920, old, -1, "st.babyli.babylist.ui.compose.SharedLoadingIndicator.<anonymous>"
                      + " (SharedLoadingIndicator.kt:33)");
            }

            // The measure policy, composite key hash, composition locals and materialized modifier
            // are gathered before the node starts, because they are written into it right after it
            // is created or reused.
            IntrinsicMeasurePolicy leet = BoxKt.d(Alignment.a.a, false);
            int tt = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(c, 0));
            CompositionLocalMap itf = c.getCurrentCompositionLocalMap();

            Modifier.Companion ma = Modifier.Companion;
            Modifier nnm = ComposedModifierKt.materializeModifier(c, ma);

            ComposeUiNode.Companion.getClass();
            ComposeNodeFactory innest = NodeChangeListener.Companion.FACTORY;

            // With no applier there is nothing to emit into, so composition stops here with an
            // error.
            if (c.getApplier() == null) {
              ComposablesKt.invalidApplier();
              throw null;
            }

            c.startReusableNode();
            // A new node is created only while inserting; on later passes the existing node is
            // reused and its properties are set again.
            if (c.getInserting()) c.createNode(innest);
            else c.useNode();

            ComposerSetters.set(c, leet, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(c, itf, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(c, tt, ComposeUiNode.Companion.getSetCompositeKeyHash());

            Function2 fxx = NodeChangeListener.Companion.INIT;
            ComposerSetters.reconcile(c, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(c, nnm, ComposeUiNode.Companion.getSetModifier());

            Integer one = 0;
            // The body is called with changed flags 0, so it gets no skip information from this
            // caller.
            body.invoke(c, one);

            // The loading dialog is only shown while something is pending
            if (!ls.pending.isEmpty()) {

              // The pending and idle branches use different group keys, so the slot table keeps
              // their shapes apart when pending flips between empty and non-empty.
              c.startReplaceGroup(-919893749);
              Object rt;

              boolean ch = c.changedInstance(onRetry);
              rt = c.rememberedValue();
              Object bleh = Composer.Companion.getEmpty();

              // The remembered RetryCallback is kept unless onRetry is a different instance or
              // nothing has been remembered yet; in those cases a new one wrapping onRetry
              // replaces it.
              if (!ch && rt != bleh) {}
              else {
                rt = new RetryCallback(1, onRetry);
                c.updateRememberedValue(rt);
              }
              LoadingDialogKt.loadingDialog((Function0) rt, new DialogOptionLambda(5), c, 48, 0);
              c.endReplaceGroup();

            } else {
              c.startReplaceGroup(-919692900);
              c.endReplaceGroup();
            }

            // endNode closes the node opened by startReusableNode, which happens only on the
            // executing path; the skip path opens no node.
            c.endNode();
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
            }
          } else {
            c.skipToGroupEnd();
          }

          return Unit.INSTANCE;
        }
    }
  }

  public LoadingIndicatorContent(HelloBabyBoxScreen.Section.Header head, Function1 action, Function0 retry,
      int mint) {
    this.kind = 0;
    this.content = head;
    this.state = action;
    this.onRetry = retry;
  }
}
