/*
 * Single-method contract for supplying an Android Bundle on request.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {

    Bundle getBundle();
}
