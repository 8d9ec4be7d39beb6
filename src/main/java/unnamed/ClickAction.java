package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.home.HomeScreen;
import st.babyli.babylist.feature.placements.ImageBannerAdScreen;

public final class ClickAction implements Function0 {
    public final int kind;
    public final Object payload;

    public ClickAction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                ((Function1) payload).invoke(HomeScreen.HomeScreenEvent.RegistryAction.AddClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ImageBannerAdScreen.ImageBannerAdState imageState = (ImageBannerAdScreen.ImageBannerAdState) payload;
                imageState.eventSink.invoke(new ImageBannerAdScreen.ImageBannerAdEvent.ImageBannerCtaClicked(imageState.ctaUrl));
                return Unit.INSTANCE;
            }
        }
    }
}
