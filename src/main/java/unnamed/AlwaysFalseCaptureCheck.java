/*
 * Maps every capture result to false; the input is cast to TotalCaptureResult and then ignored, so
 * input of any other type fails the cast.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class AlwaysFalseCaptureCheck implements ResultMapper {
    @Override
    public final Object apply(Object input) {
        TotalCaptureResult result = (TotalCaptureResult) input;
        return Boolean.FALSE;
    }
}
