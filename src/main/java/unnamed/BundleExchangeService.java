/*
 * Binder interface whose single call sends one Bundle and returns another.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleExchangeService extends IInterface
{

	public abstract Bundle exchange(Bundle bundle);
}
