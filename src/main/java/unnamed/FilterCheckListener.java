package unnamed;

import android.widget.CompoundButton;

import java.util.Collection;
import java.util.Iterator;

import st.babyli.babylist.model.interfaces.CatalogFilter;
import st.babyli.babylist.model.interfaces.CatalogFilterOption;
import st.babyli.babylist.model.interfaces.OnFilterChangedListener;

public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CatalogFilterOption option;
    public final CatalogFilter filter;
    public final FilterOptionsAdapter.Holder holder;

    public FilterCheckListener(CatalogFilterOption catalogFilterOption, CatalogFilter catalogFilter, FilterOptionsAdapter.Holder holder) {
        this.option = catalogFilterOption;
        this.filter = catalogFilter;
        this.holder = holder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        compoundButton.getClass();
        CatalogFilterOption catalogFilterOption = this.option;
        catalogFilterOption.setEnabled(z);
        CatalogFilter catalogFilter = this.filter;
        FilterOptionsAdapter.Holder holder = this.holder;
        if (!z) {
            Iterable iterable = (Iterable) catalogFilter.getOptions();
            boolean z2 = false;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (((CatalogFilterOption) it.next()).isEnabled()) {
                        z2 = true;
                        break;
                    }
                }
            }
            // With no option left enabled, fall back to the default option
            if (!z2) {
                Object obj;
                Iterator<Object> it2 = ((Iterable) catalogFilter.getOptions()).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    if (((CatalogFilterOption) obj).isDefaultOption()) {
                        break;
                    }
                }
                CatalogFilterOption catalogFilterOption2 = (CatalogFilterOption) obj;
                if (catalogFilterOption2 != null) {
                    catalogFilterOption2.setEnabled(true);
                }
                OnFilterChangedListener onFilterChangedListener = holder.listener;
                if (onFilterChangedListener != null) {
                    onFilterChangedListener.onFilterChanged(catalogFilter, catalogFilterOption2);
                    return;
                }
                return;
            }
        }
        OnFilterChangedListener onFilterChangedListener2 = holder.listener;
        if (onFilterChangedListener2 != null) {
            onFilterChangedListener2.onFilterChanged(catalogFilter, catalogFilterOption);
        }
    }
}
