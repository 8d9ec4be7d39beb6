/*
 * Contract for a component that supplies an Android LocaleList.
 */
package unnamed;

import android.os.LocaleList;

public interface LocaleProvider {
	LocaleList getLocaleList();
}
