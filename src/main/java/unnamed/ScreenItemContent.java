/*
 * Draws one of two pieces: a catalog product list body or a share-registry home item. The product
 * list helper builds one child from a modifier and a measure policy and fills it only for a
 * success state. It runs the loading effect, shows a local loading dialog while loading when
 * J(LoadingStateLocal) returns null, and then draws the product grid. The home item helper casts
 * the item to ShareRegistry and passes it, with the state's event sink, to shareRegistrySection.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.home.HomeScreen;
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen;
import st.babyli.babylist.feature.shop.productlist.CatalogProductListUiKt;
import st.babyli.babylist.model.home.HomeItem;
import com.slack.circuit.runtime.CircuitUiState;

/**
 * One Function3 shared by two composable bodies. classId picks the body, and the runtime types of
 * captured and state depend on it: case 0 expects Modifier and ProductListUiModel, and any other value
 * expects HomeItem and HomeState.
 */
public final class ScreenItemContent implements Function3 {
    /**
     * classId 0 selects the product list helper; every other value, negatives included, selects
     * the home item helper.
     */
    public final int classId;
    /**
     * captured and state are cast only inside invoke, so a mismatch with classId throws
     * ClassCastException on the first call, not at construction.
     */
    public final Object captured;
    public final CircuitUiState state;

    /**
     * The parameter order is classId, state, captured, which differs from the field order.
     */
    public ScreenItemContent(int classId, CircuitUiState state, Object captured) {
        this.classId = classId;
        this.captured = captured;
        this.state = state;
    }

    private Unit invoke$lambda$2(Modifier modifier, CatalogProductListScreen.ProductListUiModel uiModel, f4c padding, Composer $composer, int $changed) {
        // q's second argument is false only when ($changed & 0x11) equals 16, as for 16 or 18; 17
        // gives true. When it returns false, F is called instead of the body.
        if ($composer.q($changed & 1, ($changed & 0x11) != 16)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1692704436, $changed, -1, "st.babyli.babylist.feature.shop.productlist.CatalogProductListUi.<anonymous> (CatalogProductListUi.kt:85)");
            }
            Modifier fillModifier = rlf.d(modifier, 1.0F);
            k83 measurePolicy = i83.a(zd0.c, pj.a.m, $composer, 0);
            int compositeKeyHash = Long.hashCode(utb.b($composer));
            fec localMap = $composer.o();
            Modifier materializedModifier = kw3.c($composer, fillModifier);

            ew3.m.getClass();
            qu9.a factory = ew3.a.b_4;
            // A null from k() leads to utb.d() and then throw null, so no child is built.
            if ($composer.k() == null) {
                utb.d();
                throw null;
            }
            $composer.C();
            // g() decides between E(factory) and p(); the xch calls that follow run either way.
            if ($composer.g()) {
                $composer.E(factory);
            } else {
                $composer.p();
            }
            xch.f($composer, measurePolicy, ew3.a.f_3);
            xch.f($composer, localMap, ew3.a.e_3);
            xch.f($composer, compositeKeyHash, ew3.a.g);
            xch.e($composer, ew3.a.h);
            xch.f($composer, materializedModifier, ew3.a.d_3);
            // Any other ProductListUiModel subtype still gets the child, but only its own N and G
            // run inside it.
            if (uiModel instanceof CatalogProductListScreen.ProductListUiModel.SuccessState) {
                $composer.N(-2076621615);

                CatalogProductListScreen.ProductListUiModel.SuccessState successState = (CatalogProductListScreen.ProductListUiModel.SuccessState) uiModel;
                CatalogProductListScreen.LoadState currentState = successState.loadState;
                CatalogProductListScreen.LoadState loadingState = CatalogProductListScreen.LoadState.LOADING;
                // LoadingEffect runs for every success state and gets true only while loadState is
                // LOADING.
                SharedLoadingIndicatorKt.LoadingEffect(currentState == loadingState, $composer, 0);

                // showIndicator stays false for every state other than LOADING, so no dialog is
                // shown then.
                boolean showIndicator = false;

                if (currentState == loadingState) {
                    $composer.N(-1036815397);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(558479991, 0, -1, "st.babyli.babylist.ui.compose.isInSharedLoadingIndicator (SharedLoadingIndicator.kt:68)");
                    }
                    // In the LOADING case, a present LoadingStateLocal gives true here and false
                    // after the negation below, so there is no dialog; an absent one gives the
                    // dialog.
                    showIndicator = $composer.J(SharedLoadingIndicatorKt.LoadingStateLocal) != null;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Only show a local indicator when no shared one is already present
                    showIndicator = !showIndicator;
                    $composer.G();
                } else {
                    $composer.N(-2076504998);
                    $composer.G();
                }

                if (showIndicator) {
                    $composer.N(-2076474427);
                    LoadingDialogKt.loadingDialog(null, null, $composer, 0, 3);
                    $composer.G();
                } else {
                    $composer.N(-2076413884);
                    $composer.G();
                }
                // ProductGrid is drawn after the optional dialog, so it appears in both the
                // loading and the loaded success states.
                CatalogProductListUiKt.ProductGrid(successState, $composer, 0);

                $composer.G();
            } else {
                $composer.N(-1036809790);
                $composer.G();
            }
            // t follows the child started with C, in both the success and the non-success branch.
            $composer.t();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }

    private Unit invoke$lambda$0(HomeItem homeItem, HomeScreen.HomeState homeState, ku1 scope, Composer $composer, int $changed) {
        // This uses the same mask test as the product list helper: $changed 16 skips the body, 17
        // runs it.
        if ($composer.q($changed & 1, ($changed & 0x11) != 16)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1823034320, $changed, -1, "st.babyli.babylist.feature.home.itemUi.<anonymous>.<anonymous> (HomeUi.kt:367)");
            }
            // The cast throws ClassCastException unless homeItem is a ShareRegistry.
            ChooseAdventureHomeItemsUiKt.shareRegistrySection((HomeItem.HomeFeedItem.ChooseYourAdventureItem.ShareRegistry) homeItem, homeState.eventSink, $composer, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (classId) {
            case 0:
                // p0 is cast to f4c for the product list helper, while the home helper receives it
                // as a ku1.
                return invoke$lambda$2((Modifier) this.captured, (CatalogProductListScreen.ProductListUiModel) this.state, (f4c) p0, (Composer) p1, (Integer) p2);
            default:
                return invoke$lambda$0((HomeItem) this.captured, (HomeScreen.HomeState) this.state, (ku1) p0, (Composer) p1, (Integer) p2);
        }
    }
}
