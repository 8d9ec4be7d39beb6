/*
 * Turns the source's map of lists into a Bundle, storing each entry as a parcelable ArrayList
 * under its key. The map is read again on every toBundle call.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BundleProvider implements BundleSupplier {
    public final BundleSource source;

    public BundleProvider(BundleSource bundleSource) {
        this.source = bundleSource;
    }

    @Override
    public final Bundle toBundle() {
        Map bundles = this.source.getBundles();
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Iterable<Map.Entry>) bundles.entrySet()) {
            String str = (String) entry.getKey();
            List list = (List) entry.getValue();
            // putParcelableArrayList takes an ArrayList, so a list that already is one is passed
            // as is and any other list is copied.
            bundle.putParcelableArrayList(str, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
        }
        return bundle;
    }
}
