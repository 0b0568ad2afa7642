package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;

import com.google.android.material.animation.MotionSpec;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * One way an extended FAB changes (its size, or showing and hiding), animated by a motion spec: a
 * custom one if set, else the default one from {@link #getDefaultMotionSpecResource()}. The
 * tracker holds the animator that runs now.
 */
public abstract class FabMotionStrategy {
    protected final Context context;
    protected final ExtendedFloatingActionButton fab;
    protected final DynamicHolder animatorTracker;
    protected MotionSpec customMotionSpec;
    protected MotionSpec defaultMotionSpec;

    protected FabMotionStrategy(ExtendedFloatingActionButton fab, DynamicHolder animatorTracker) {
        this.fab = fab;
        this.context = fab.getContext();
        this.animatorTracker = animatorTracker;
    }

    public abstract AnimatorSet createAnimator();

    public abstract int getDefaultMotionSpecResource();

    public abstract void onAnimationStart(Animator animator);

    public abstract void onAnimationEnd();

    public abstract void performNow();

    public abstract boolean shouldCancel();

    /** Animates each property that the spec declares on the fab, with the spec's timing for it. */
    protected AnimatorSet buildAnimator(MotionSpec spec) {
        List<Animator> animators = new ArrayList<>();
        for (String property : new String[] {"opacity", "scale", "width", "height", "paddingStart", "paddingEnd", "labelOpacity"}) {
            if (!spec.hasPropertyValues(property)) {
                continue;
            }
            PropertyValuesHolder[] values = spec.getPropertyValues(property);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(fab, values);
            spec.getTiming(property).apply(animator);
            animators.add(animator);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }
}
