/*
 * Function1 dispatching on $r8$classId to one of four callbacks, each using the single object
 * captured in f$0. They forward entered text as an input event, clear a link-copied flag, run
 * ke2.a on a target, or react to focus changes on a text node.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkPresenter;
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen;

public final class MultiActionCallback3 implements Function1 {
    public final int $r8$classId;
    public final Object f$0;

    /**
     * The r38 argument is not stored; this constructor always selects branch 2.
     */
    public MultiActionCallback3(tu9 target, r38 scope) {
        this.$r8$classId = 2;
        this.f$0 = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.$r8$classId) {
            case 0: {
                CatalogProductListScreen.ProductListUiModel.SuccessState successState = (CatalogProductListScreen.ProductListUiModel.SuccessState) this.f$0;
                String str = (String) value;
                str.getClass();
                successState.onEvent.invoke(new CatalogProductListScreen.ProductListEvent.Input.Text(str, null));
                return Unit.INSTANCE;
            }
            // The incoming value is ignored; the flag is set to false on every call.
            case 1: {
                ((EditRegistryLinkPresenter) this.f$0).wasLinkRecentlyCopiedState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 2: {
                // value is only null-checked as an o16 before ke2.a runs.
                tu9 target = (tu9) this.f$0;
                ((o16) value).getClass();
                ke2.a(target);
                return Unit.INSTANCE;
            }
            default: {
                mig node = (mig) this.f$0;
                boolean focused = (Boolean) value;
                // Q is read before any call below, so E2 runs only when Q was set on entry.
                boolean previousState = node.Q;
                if (focused) {
                    // On gaining focus, O.v(false) runs unless the b59 looked up through rx3
                    // reports 1.
                    if (((b59) rx3.a(node, xx3.m_2)).a() != 1) {
                        node.O.v(false);
                    }
                    if (previousState) {
                        node.E2(false);
                    }
                } else {
                    // On losing focus the buffer is reset with e(null), stored back through l,
                    // committed by cng.a with MergeIfPossible and then d(true), and M.a runs last.
                    node.z2();
                    q0h textState = node.M;
                    cng editor = textState.a_5;
                    fy3 input = textState.b;
                    bjg undoBehavior = bjg.MergeIfPossible;
                    editor.b.a().b();
                    rhg buffer = editor.b;
                    buffer.e(null);
                    textState.l(buffer);
                    cng.a(editor, input, true, undoBehavior);
                    editor.d(true);
                    node.M.a();
                }
                // Runs on both focus gain and focus loss.
                brb.a(node, new l45(node, 2));
                return Unit.INSTANCE;
            }
        }
    }

    public MultiActionCallback3(Object target, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
    }
}
