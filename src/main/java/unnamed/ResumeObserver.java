package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface ResumeObserver extends LifecycleObserver {
    /**
     * Single-method listener taking the LifecycleOwner as owner.
     */
    void onResume(LifecycleOwner owner);
}
