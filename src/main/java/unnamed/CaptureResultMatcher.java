/*
 * Predicate deciding whether a camera2 TotalCaptureResult satisfies some condition.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultMatcher {

    public boolean matches(TotalCaptureResult result);

}
