/*
 * Composes the sticky footer of the host invite review screen: a full-width column with a
 * background, holding a padded row of two footer buttons and then a navigation bar spacer. Each
 * button's click callback is kept in the composer's remembered slots. It is rebuilt only when the
 * state instance changes or the slot is empty. The column and row nodes are opened with
 * startReusableNode and closed by two endNode calls in reverse order, so the row is closed before
 * the spacer is added to the column.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUiKt;

/**
 * Sticky footer composable lambda for {@link HostInviteReviewScreen}.
 */
public final class InviteReviewFooterContent implements Function2 {
    /**
     * Passed as the last argument to td1.d when the column's background modifier is built.
     */
    public final cje modifier;
    /**
     * Screen state captured by both button callbacks; a new instance forces both callbacks to be
     * rebuilt.
     */
    public final HostInviteReviewScreen.State state;

    public InviteReviewFooterContent(cje modifier, HostInviteReviewScreen.State state) {
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Compose passes the composer and the changed bit mask boxed as Objects, so both are cast
        // here.
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The body runs only when composer.shouldExecute accepts the changed bits; otherwise composer.skipToGroupEnd()
        // skips it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // This trace start pairs with ComposerKt.traceEventEnd() at 173; both check ComposerKt.isTraceInProgress(), so they stay
            // balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2087088215, changed, -1, "st.babyli.babylist.feature.menu.child.hostedevents.invitereview.StickyFooter.<anonymous> (HostInviteReviewUi.kt:388)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier background = td1.d(rlf.e(companion, 1.0F), f48.b.a, this.modifier);
            // Column measure policy is built from zd0.c and pj.a.m and is applied to the node
            // below through setMeasurePolicy.
            k83 columnPolicy = i83.a(zd0.c, pj.a.m, composer, 0);
            // The composite key hash comes from utb.b and is stored on the node through
            // setKeyHash.
            int columnKeyHash = Long.hashCode(utb.b(composer));
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = kw3.c(composer, background);
            qu9$a nodeFactory = ew3.a.b_4;
            // A null composer.getApplier() ends here with an exception, before any node is started.
            if (composer.getApplier() == null) {
                utb.d();
                throw null;
            }
            composer.startReusableNode();
            // When composer.getInserting() is true a new node is created with nodeFactory; otherwise
            // composer.useNode() runs instead.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ew3$a$c setMeasurePolicy = ew3.a.f_3;
            // Measure policy, locals, key hash and modifier are written to the current node in
            // this order; the same setter objects are reused for the row.
            xch.f(composer, columnPolicy, setMeasurePolicy);
            ew3$a$e setLocals = ew3.a.e_3;
            xch.f(composer, columnLocals, setLocals);
            Integer boxedKeyHash = columnKeyHash;
            ew3$a$b setKeyHash = ew3.a.g;
            xch.f(composer, boxedKeyHash, setKeyHash);
            ew3$a$a applyCheck = ew3.a.h;
            xch.e(composer, applyCheck);
            ew3$a$d setModifier = ew3.a.d_3;
            xch.f(composer, columnModifier, setModifier);
            // The row modifier is a full-width rlf.e wrapped by yt3.g with the values 20 and 16.
            Modifier rowPadding = yt3.g(rlf.e(companion, 1.0F), 20.0F, 16.0F);
            um1.b verticalAlignment = pj.a.j;
            oje rowPolicy = mje.a(zd0.f, verticalAlignment, composer, 6);
            int rowKeyHash = Long.hashCode(utb.b(composer));
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = kw3.c(composer, rowPadding);
            // Same applier check as for the column, made again before the row node is started.
            if (composer.getApplier() == null) {
                utb.d();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                // The row uses the same nodeFactory as the column.
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            xch.f(composer, rowPolicy, setMeasurePolicy);
            xch.f(composer, rowLocals, setLocals);
            // The row's key hash is set through NodeUpdates, which also takes the applyCheck
            // setter, instead of the xch.f and xch.e pair used for the column.
            NodeUpdates.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, applyCheck);
            xch.f(composer, rowModifier, setModifier);
            HostInviteReviewScreen.State currentState = this.state;
            // changedInstance compares the state reference with the one recorded in the previous
            // composition.
            boolean stateChanged = composer.changedInstance(currentState);
            Object firstAction = composer.rememberedValue();
            Composer$a$a emptyValue = Composer.Companion.getEmpty();
            // A new StateCallback is stored when the state changed or the slot still holds the
            // empty marker; otherwise the remembered one is reused.
            if (stateChanged || firstAction == emptyValue) {
                firstAction = new StateCallback(currentState, 1);
                composer.updateRememberedValue(firstAction);
            }
            HostInviteReviewUiKt.FooterButton(R.drawable.invite_review_footer_content_0241, R.string.invite_review_footer_content_0494, 0, composer, (Function0) firstAction);
            // Each rememberedValue call reads the next slot, so the second button needs its own
            // change check and slot.
            boolean stateChangedAgain = composer.changedInstance(currentState);
            Object secondAction = composer.rememberedValue();
            if (stateChangedAgain || secondAction == emptyValue) {
                secondAction = new LambdaFunction0(currentState, 4);
                composer.updateRememberedValue(secondAction);
            }
            HostInviteReviewUiKt.FooterButton(R.drawable.invite_review_footer_content, R.string.invite_review_footer_content, 0, composer, (Function0) secondAction);
            // Closes the row, so the spacer that follows becomes a child of the column.
            composer.endNode();
            BlScaffoldKt.NavigationBarSpacer(0, composer);
            // Closes the column opened first.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
