/*
 * Drives the size change of an ExtendedFloatingActionButton between its extended and shrunk forms,
 * either animated or at once. createAnimator takes a motion spec and fills its width, height,
 * padding and label opacity tracks with the button's current values and the FabSize target, then
 * builds the animator. onAnimationStart cancels any animator still held in the shared tracker and
 * marks the button as transforming. onAnimationEnd clears that state and copies the target layout
 * size. performNow skips animation and applies size and padding directly, while shouldCancel
 * decides when no change is needed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.material.R;
import com.google.android.material.animation.MotionSpec;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.Objects;

public final class ExtendedFabSizeAnimator extends FabMotionStrategy {
    /**
     * Supplies the end width, height, start and end padding and layout params for both the
     * animated and the immediate change.
     */
    public final FabSize target;
    public final ExtendedFloatingActionButton fab;
    /**
     * True for an expansion and false for a collapse; it picks the default spec, the label fade
     * direction and whether the original size is recorded.
     */
    public final boolean expanding;

    public ExtendedFabSizeAnimator(ExtendedFloatingActionButton fab, DynamicHolder animatorTracker, FabSize sizeSpec, boolean expanding) {
        super(fab, animatorTracker);
        this.fab = fab;
        this.target = sizeSpec;
        this.expanding = expanding;
    }

    @Override
    public final AnimatorSet createAnimator() {
        // A custom spec takes priority; otherwise the default spec for this direction is loaded
        // once and cached in defaultMotionSpec.
        MotionSpec motionSpec = this.customMotionSpec;
        if (motionSpec == null) {
            if (this.defaultMotionSpec == null) {
                this.defaultMotionSpec = MotionSpec.createFromResource(this.context, getDefaultMotionSpecResource());
            }
            motionSpec = this.defaultMotionSpec;
            Objects.requireNonNull(motionSpec);
        }
        // Each track the spec has gets its first holder's values replaced with the button's
        // current value and the target value, then is stored back into the spec; a track the spec
        // lacks is skipped. For example, a width of 56 going to a target of 200 animates from 56
        // to 200.
        if (motionSpec.hasPropertyValues("width")) {
            PropertyValuesHolder[] widthHolders = motionSpec.getPropertyValues("width");
            widthHolders[0].setFloatValues(this.fab.getWidth(), this.target.getWidth());
            motionSpec.setPropertyValues("width", widthHolders);
        }
        if (motionSpec.hasPropertyValues("height")) {
            PropertyValuesHolder[] heightHolders = motionSpec.getPropertyValues("height");
            heightHolders[0].setFloatValues(this.fab.getHeight(), this.target.getHeight());
            motionSpec.setPropertyValues("height", heightHolders);
        }
        if (motionSpec.hasPropertyValues("paddingStart")) {
            PropertyValuesHolder[] startHolders = motionSpec.getPropertyValues("paddingStart");
            PropertyValuesHolder propertyValuesHolder = startHolders[0];
            ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
            propertyValuesHolder.setFloatValues(extendedFloatingActionButton.getPaddingStart(), this.target.getPaddingStart());
            motionSpec.setPropertyValues("paddingStart", startHolders);
        }
        if (motionSpec.hasPropertyValues("paddingEnd")) {
            PropertyValuesHolder[] endHolders = motionSpec.getPropertyValues("paddingEnd");
            PropertyValuesHolder propertyValuesHolder2 = endHolders[0];
            ExtendedFloatingActionButton extendedFloatingActionButton2 = this.fab;
            propertyValuesHolder2.setFloatValues(extendedFloatingActionButton2.getPaddingEnd(), this.target.getPaddingEnd());
            motionSpec.setPropertyValues("paddingEnd", endHolders);
        }
        // The label fades in from 0 to 1 when expanding and out from 1 to 0 when collapsing,
        // whatever its alpha is at the time.
        if (motionSpec.hasPropertyValues("labelOpacity")) {
            PropertyValuesHolder[] opacityHolders = motionSpec.getPropertyValues("labelOpacity");
            boolean expanding = this.expanding;
            float endOpacity = 0.0f;
            float startOpacity = expanding ? 0.0f : 1.0f;
            if (expanding) {
                endOpacity = 1.0f;
            }
            opacityHolders[0].setFloatValues(startOpacity, endOpacity);
            motionSpec.setPropertyValues("labelOpacity", opacityHolders);
        }
        return buildAnimator(motionSpec);
    }

    @Override
    public final int getDefaultMotionSpecResource() {
        return this.expanding ? R.animator.mtrl_extended_fab_change_size_expand_motion_spec : R.animator.mtrl_extended_fab_change_size_collapse_motion_spec;
    }

    @Override
    public final void onAnimationEnd() {
        // Undoes the transforming flag and horizontal scrolling set in onAnimationStart. If the fab has no
        // layout params, the target size is not copied.
        this.animatorTracker.setValue(null);
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        LibraryMembers.INSTANCE.set(extendedFloatingActionButton, "isTransforming", false);
        extendedFloatingActionButton.setHorizontallyScrolling(false);
        ViewGroup.LayoutParams layoutParams = this.fab.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        layoutParams.width = this.target.getLayoutParams().width;
        layoutParams.height = this.target.getLayoutParams().height;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Cancelling the animator still in the tracker stops an earlier size change before this
        // one is recorded as the current one.
        DynamicHolder animatorTracker = this.animatorTracker;
        Animator animator2 = (Animator) animatorTracker.getValue();
        if (animator2 != null) {
            animator2.cancel();
        }
        animatorTracker.setValue(animator);
        // isExtended records the direction at start; shouldCancel compares against it.
        LibraryMembers.INSTANCE.set(this.fab, "isExtended", this.expanding);
        LibraryMembers.INSTANCE.set(this.fab, "isTransforming", true);
        // Horizontal scrolling keeps the label on one line while the width changes.
        this.fab.setHorizontallyScrolling(true);
    }

    @Override
    public final void performNow() {
        // Applies the target size at once, with no animation. When collapsing, the width and
        // height in use are saved as the original width and height before being overwritten.
        boolean expanding = this.expanding;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        LibraryMembers.INSTANCE.set(extendedFloatingActionButton, "isExtended", expanding);
        ViewGroup.LayoutParams layoutParams = extendedFloatingActionButton.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // Only a collapse records the current layout size; an expand leaves the recorded values as
        // they were.
        if (!this.expanding) {
            LibraryMembers.INSTANCE.set(this.fab, "originalWidth", layoutParams.width);
            LibraryMembers.INSTANCE.set(this.fab, "originalHeight", layoutParams.height);
        }
        layoutParams.width = this.target.getLayoutParams().width;
        layoutParams.height = this.target.getLayoutParams().height;
        ExtendedFloatingActionButton extendedFloatingActionButton2 = this.fab;
        FabSize sizeSpec = this.target;
        int paddingStart = sizeSpec.getPaddingStart();
        // Top and bottom padding keep the button's current values; only start and end padding come
        // from the target.
        int paddingTop = this.fab.getPaddingTop();
        int paddingEnd = sizeSpec.getPaddingEnd();
        int paddingBottom = this.fab.getPaddingBottom();
        extendedFloatingActionButton2.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
        // The layout params were changed in place, so a layout pass is requested for the new size
        // to take effect.
        this.fab.requestLayout();
    }

    @Override
    public final boolean shouldCancel() {
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        // Cancels when the button is already in the requested state (expanding while isExtended()
        // is true, or collapsing while it is false), when it has no icon, or when its text is null
        // or empty.
        return this.expanding == extendedFloatingActionButton.isExtended() || extendedFloatingActionButton.getIcon() == null || TextUtils.isEmpty(this.fab.getText());
    }
}
