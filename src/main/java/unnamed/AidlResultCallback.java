package unnamed;

import android.os.IInterface;

public interface AidlResultCallback extends IInterface {
    void onResult(pli pliVar, jv7 jv7Var);
}
