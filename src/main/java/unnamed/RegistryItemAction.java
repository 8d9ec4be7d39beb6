package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.model.catalog.CatalogItemVariation;
import st.babyli.babylist.model.registry.RegItem;
import st.babyli.babylist.model.registry.Registry;
import st.babyli.babylist.utility.EventTracker;

public final class RegistryItemAction implements Function2 {
    public final DirectAddToRegistryHandler f$0;
    public final CatalogItemVariation f$1;
    public final String f$2;
    public final String f$3;
    public final String f$4;

    public RegistryItemAction(DirectAddToRegistryHandler directAddToRegistryHandler, CatalogItemVariation catalogItemVariation, String str, String str2, String str3) {
        this.f$0 = directAddToRegistryHandler;
        this.f$1 = catalogItemVariation;
        this.f$2 = str;
        this.f$3 = str2;
        this.f$4 = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RegItem regItem = (RegItem) obj;
        Registry registry = (Registry) obj2;
        regItem.getClass();
        registry.getClass();
        EventTracker eventTracker = this.f$0.utilities;
        AnalyticsEvents.EventLocation eventLocation2 = this.f$0.scope;
        Boolean fsaHsaEligible = this.f$1.getFsaHsaEligible();
        EventTracker.trackRegistryItemEvent(eventTracker, regItem, eventLocation2, registry, true, this.f$2, AnalyticsEvents.EventType.CLICK, this.f$3, null, fsaHsaEligible, this.f$4, null, null, null, null, null, null);
        return Unit.INSTANCE;
    }
}
