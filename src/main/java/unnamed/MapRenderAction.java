package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productlist.CatalogProductListPresenter;

public final class MapRenderAction implements Function2 {
    public final CatalogProductListPresenter renderer;
    public final Map values;
    public final int changed;

    public MapRenderAction(CatalogProductListPresenter catalogProductListPresenter, Map map, int changed) {
        this.renderer = catalogProductListPresenter;
        this.values = map;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.renderer.flushPendingAdPlacementEvents(this.values, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
