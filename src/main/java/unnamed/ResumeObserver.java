package unnamed;

public interface ResumeObserver extends LifecycleListener {
    /**
     * Single-method listener taking the LifecycleHost as owner.
     */
    void onResume(LifecycleHost owner);
}
