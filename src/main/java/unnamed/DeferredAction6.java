/*
 * Runs one of six deferred actions against a single captured object, chosen by caseIndex when
 * invoke is called. Cases 2, 3 and the default each send one fixed event to a screen state's
 * eventSink. Case 0 reads a font resolution state. Case 1 builds a tiered memory cache sized from
 * device RAM. Case 4 refreshes a node's overscroll factory and effect from a composition local.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.MenuScreen;
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen;
import st.babyli.babylist.feature.shop.productdetails.questions.ProductDetailsQuestionsScreen;

public final class DeferredAction6 implements Function0 {
    public final int caseIndex;
    public final Object captured;

    /**
     * The captured object comes first in the parameter list and the case index second.
     */
    public DeferredAction6(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        int index = this.caseIndex;
        // Each case casts captured to its own type, so the index must match the object's type or
        // invoke throws ClassCastException.
        switch (index) {
            case 0: {
                Object captured = this.captured;
                final ValueState fontState = ((FontRequestHost) captured).fontState;
                // A missing state means font resolution was never set up, so invoke fails instead
                // of returning.
                if (fontState != null) {
                    fontState.getValue();
                    return Unit.INSTANCE;
                }
                throw Checks.fail("Font resolution state is not set.");
            }

            case 1: {
                final Object captured = this.captured;
                final ImageLoaderSetup.Builder loaderBuilder = (ImageLoaderSetup.Builder) captured;
                final MemoryCacheConfig.Builder cacheBuilder = new MemoryCacheConfig.Builder();
                final Context appContext = loaderBuilder.appContext;
                // Share of memory given to the cache, lowered on low-RAM devices.
                double fractionOfAvailableRam = 0.2;
                try {
                    final Object systemService = appContext.getSystemService(ActivityManager.class);
                    // getClass throws NullPointerException when no service is returned; the catch
                    // below then keeps the 0.2 share, as it does for any other failure.
                    systemService.getClass();
                    boolean isLowRamDevice = ((ActivityManager) systemService).isLowRamDevice();
                    if (isLowRamDevice) {
                        fractionOfAvailableRam = 0.15;
                    }
                } catch (Exception ignored) {
                }
                // This check enforces the [0.0, 1.0] range the error message names; both 0.2 and
                // 0.15 fall inside it.
                boolean inRange = 0.0 <= fractionOfAvailableRam && fractionOfAvailableRam <= 1.0;
                if (inRange) {
                    MemoryCacheSizeProvider sizeProvider = new MemoryCacheSizeProvider(fractionOfAvailableRam, appContext);
                    cacheBuilder.sizeProvider = sizeProvider;
                    // The same weak cache is passed to both the expiring cache and the tiered
                    // wrapper, so the two layers see one set of weakly held entries.
                    final WeakRefCache weakCache = new WeakRefCache();
                    Object cache;
                    MemoryCacheSizeProvider sizeProvider2 = cacheBuilder.sizeProvider;
                    if (sizeProvider2 != null) {
                        // The provider is invoked once here, and its result becomes the fixed byte
                        // limit of the expiring cache.
                        long bytes = ((Number) sizeProvider2.invoke()).longValue();
                        final ExpiringCache memoryCache = new ExpiringCache(bytes, weakCache);
                        cache = new SynchronizedTieredCache(memoryCache, weakCache);
                    } else {
                        Logger4.error("maxSizeBytesFactory == null");
                        cache = null;
                    }
                    return cache;
                } else {
                    IllegalArgumentErrors.throwIllegal("percent must be in the range [0.0, 1.0].");
                    return null;
                }
            }

            case 2: {
                Object captured = this.captured;
                final MenuScreen.MenuState menuState = (MenuScreen.MenuState) captured;
                menuState.eventSink.invoke(MenuScreen.MenuListEntry.OnBackPressedAction.INSTANCE);
                return Unit.INSTANCE;
            }

            case 3: {
                Object captured = this.captured;
                final ProductDetailsQuestionsScreen.QuestionsState questionsState = (ProductDetailsQuestionsScreen.QuestionsState) captured;
                questionsState.eventSink.invoke(ProductDetailsQuestionsScreen.QuestionsEvent.SearchQuestions.INSTANCE);
                return Unit.INSTANCE;
            }

            case 4: {
                final Object captured = this.captured;
                final OverscrollHost node = (OverscrollHost) captured;
                // The factory read from the composition local is stored on the node; when it is
                // null, the effect is cleared as well.
                final OverscrollProvider value = (OverscrollProvider) CompositionLocalUtils.readCompositionLocal(node, OverscrollLocals.factoryLocal);
                node.overscrollFactory = value;
                OverscrollController effect;
                if (value != null) {
                    effect = value.createEffect();
                } else {
                    effect = null;
                }

                node.overscrollEffect = effect;
                return Unit.INSTANCE;
            }

            // Any index other than 0 to 4 sends the birthday wishlist selection event.
            default: {
                final Object captured = this.captured;
                final SwitchRegistryScreen.State switchState = (SwitchRegistryScreen.State) captured;
                switchState.eventSink.invoke(SwitchRegistryScreen.Event.CreateBirthdayWishlistSelected.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
