/*
 * A single Function0 class serves five click or navigation actions, chosen by variant. The
 * receiver must have the type that its variant casts to. Variants 0 to 3 fire a callback, send an
 * event or navigate, and then return Unit. Any other variant returns a saved Bundle or null.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen;
import st.babyli.babylist.feature.menu.registry.RegistryMenuPresenter;
import st.babyli.babylist.feature.onboarding.moneyonly.MoneyOnlyOnboardingScreen;
import st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryScreen;

public final class NavigationAction implements Function0<Object> {
    /**
     * 0 runs an item's onClick, 1 and 2 send screen events, 3 opens the account menu target, and
     * any other value saves state.
     */
    public final int variant;
    public final Object receiver;

    public NavigationAction(final Object receiver, final int variant) {
        this.variant = variant;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                ((ClickableItem.State)this.receiver).getOnClick().invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                final MoneyOnlyOnboardingScreen.State state = (MoneyOnlyOnboardingScreen.State)this.receiver;
                state.eventSink.invoke(MoneyOnlyOnboardingScreen.Event.StartWishlistClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                final PauseRegistryScreen.PauseRegistryState pauseRegistryState = (PauseRegistryScreen.PauseRegistryState)this.receiver;
                pauseRegistryState.eventSink.invoke(PauseRegistryScreen.PauseRegistryEvent.GoBack.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                final RegistryMenuPresenter registryMenuPresenter = (RegistryMenuPresenter)this.receiver;
                final h28 navigator = registryMenuPresenter.navigator;
                // The AccountMenu target supplies both the URL for the browser screen and the
                // title resource, which is resolved through the presenter's context.
                final EventPayload.DeeplinkTarget deeplinkTarget = new EventPayload.DeeplinkTarget(EventPayload.DeeplinkTarget.DeeplinkEntry.AccountMenu, null);
                final String string = registryMenuPresenter.context.getString(deeplinkTarget.titleRes);
                final String url = deeplinkTarget.getUrl();
                // The boolean flags are fixed for this entry, and navigator.a receives the built
                // screen.
                final StandardBrowserScreen standardBrowserScreen = new StandardBrowserScreen(url, true, string, false, true, true);
                navigator.a(standardBrowserScreen);
                return Unit.INSTANCE;
            }
            default: {
                final sme owner = (sme)this.receiver;
                final ene controller = owner.c;
                Bundle bundle;
                if (controller != null) {
                    // getClass() on eh6.a only checks that it is non-null before the bundle is
                    // built.
                    eh6.a.getClass();
                    final Pair[] array = new Pair[0];
                    // Arrays.copyOf of a zero-length array yields another empty array, so ry1.a is
                    // given no pairs; controller.b then writes into the result.
                    final Bundle saved = ry1.a(Arrays.copyOf(array, 0));
                    controller.b(saved);
                    // An empty bundle is turned into null, so callers get null both when nothing
                    // was saved and when there is no controller.
                    if (!saved.isEmpty()) {
                        bundle = saved;
                    }
                    else {
                        bundle = null;
                    }
                }
                else {
                    bundle = null;
                }
                return bundle;
            }
        }
    }
}
