/*
 * Abstract Binder base for BinderInterface implementations, with a zero NONE constant.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

abstract public class BinderStub2 extends Binder implements BinderInterface, IInterface {
    public static final int NONE = 0;
}
