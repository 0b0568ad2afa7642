/*
 * Lays out the tab views of a TabLayout in a row and draws its selected-tab indicator. It reads
 * and writes TabLayout internals such as indicatorPosition, tabIndicatorInterpolator and
 * tabGravity by name through LibraryMembers. The indicator is the TabLayout's own
 * selected-indicator Drawable. moveIndicatorTo and updateIndicatorForOffset set its horizontal
 * bounds, draw sets its vertical bounds from the indicator gravity just before painting it, and
 * onLayout realigns it after each layout. animateIndicatorTo records the target position first,
 * then drives a ValueAnimator from 0 to 1 whose updates go to a listener built from the current
 * and target tab views.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorLayout extends LinearLayout {
    /**
     * Created by an animated animateIndicatorTo call. onLayout only takes the non-animated path,
     * which swaps this animator's listeners, while the animator is running.
     */
    public ValueAnimator indicatorAnimator;
    public final TabLayout tabLayout;
    public static final int DEFAULT_STATE = 0;

    public TabIndicatorLayout(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // Without this the framework can skip draw() for this ViewGroup and go straight to its
        // children, so the indicator would never be painted.
        setWillNotDraw(false);
    }

    /**
     * Snaps the indicator to a position without animation. Its left and right edges come from
     * calculateIndicatorWidthForTab for that child, its top and bottom are kept, and
     * indicatorPosition is set to position.
     */
    public final void moveIndicatorTo(int position) {
        TabLayout tabLayout = this.tabLayout;
        // Returns without moving when the view pager's scroll state is non-zero and the bounds are
        // not the -1/-1 placeholder that updateIndicatorForOffset sets.
        if ((int) LibraryMembers.INSTANCE.get(tabLayout, "viewPagerScrollState") != 0 && (tabLayout.getTabSelectedIndicator().getBounds().left != -1 || tabLayout.getTabSelectedIndicator().getBounds().right != -1)) {
            return;
        }
        View childAt = getChildAt(position);
        Object tabIndicatorInterpolator = LibraryMembers.INSTANCE.get(tabLayout, "tabIndicatorInterpolator");
        Drawable tabSelectedIndicator = tabLayout.getTabSelectedIndicator();
        // Throws NullPointerException here if the TabLayout has no interpolator.
        tabIndicatorInterpolator.getClass();
        RectF indicatorRect = (RectF) LibraryMembers.INSTANCE.callStatic(
                "com.google.android.material.tabs.TabIndicatorInterpolator", "calculateIndicatorWidthForTab", tabLayout, childAt);
        tabSelectedIndicator.setBounds((int) indicatorRect.left, tabSelectedIndicator.getBounds().top, (int) indicatorRect.right, tabSelectedIndicator.getBounds().bottom);
        LibraryMembers.INSTANCE.set(tabLayout, "indicatorPosition", position);
    }

    /**
     * Only the top and bottom change, to 0 and height; requestLayout then schedules a new measure
     * and layout.
     */
    public final void setIndicatorHeight(int height) {
        TabLayout tabLayout = this.tabLayout;
        Rect bounds = tabLayout.getTabSelectedIndicator().getBounds();
        tabLayout.getTabSelectedIndicator().setBounds(bounds.left, 0, bounds.right, height);
        requestLayout();
    }

    public final void updateIndicatorForOffset(View view, View nextView, float fraction) {
        TabLayout tabLayout = this.tabLayout;
        // With no view or a zero-width view, the indicator is parked at left = right = -1, which
        // moveIndicatorTo checks for. Otherwise the interpolator positions it between view and
        // nextView at fraction.
        if (view == null || view.getWidth() <= 0) {
            Drawable tabSelectedIndicator = tabLayout.getTabSelectedIndicator();
            tabSelectedIndicator.setBounds(-1, tabSelectedIndicator.getBounds().top, -1, tabLayout.getTabSelectedIndicator().getBounds().bottom);
        } else {
            LibraryMembers.INSTANCE.call(LibraryMembers.INSTANCE.get(tabLayout, "tabIndicatorInterpolator"),
                    "updateIndicatorForOffset", tabLayout, view, nextView, fraction, tabLayout.getTabSelectedIndicator());
        }
        // Schedules a redraw on the next animation frame in both cases.
        postInvalidateOnAnimation();
    }

    public final void animateIndicatorTo(int position, int duration, boolean animate) {
        TabLayout tabLayout = this.tabLayout;
        // Nothing to do when the indicator already targets this position.
        if ((int) LibraryMembers.INSTANCE.get(tabLayout, "indicatorPosition") == position) {
            return;
        }
        View currentView = getChildAt(tabLayout.getSelectedTabPosition());
        View targetView = getChildAt(position);
        // With no child at position, for example one beyond the child count, the indicator snaps
        // to the selected tab instead.
        if (targetView == null) {
            moveIndicatorTo(tabLayout.getSelectedTabPosition());
            return;
        }
        // Recorded before animating, so a second call with the same position returns early at the
        // check above.
        LibraryMembers.INSTANCE.set(tabLayout, "indicatorPosition", position);
        SlideToActUpdateListener slideToActUpdateListener = new SlideToActUpdateListener(this, currentView, targetView);
        if (animate) {
            ValueAnimator valueAnimator = new ValueAnimator();
            this.indicatorAnimator = valueAnimator;
            valueAnimator.setInterpolator((TimeInterpolator) LibraryMembers.INSTANCE.get(tabLayout, "tabIndicatorTimeInterpolator"));
            this.indicatorAnimator.setDuration(duration);
            this.indicatorAnimator.setFloatValues(0.0f, 1.0f);
            this.indicatorAnimator.addUpdateListener(slideToActUpdateListener);
            this.indicatorAnimator.start();
            return;
        }
        // Without animation, the running animator keeps its timing but reports to a listener for
        // the new pair of views. onLayout calls this path with duration -1, and that duration is
        // never applied.
        this.indicatorAnimator.removeAllUpdateListeners();
        this.indicatorAnimator.addUpdateListener(slideToActUpdateListener);
    }

    @Override
    public final void draw(Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;
        int height = tabLayout.getTabSelectedIndicator().getBounds().height();
        // Falls back to the drawable's intrinsic height when the bounds height is negative.
        if (height < 0) {
            height = tabLayout.getTabSelectedIndicator().getIntrinsicHeight();
        }
        // Example with a 48 px tall layout and a 4 px indicator: gravity 0 gives top 44 and bottom
        // 48, and gravity 1 gives 22 and 26. Gravity 2 gives 0 and 4, gravity 3 gives 0 and 48,
        // and any other value gives 0 and 0.
        int gravity = tabLayout.getTabIndicatorGravity();
        int top;
        // From here on "height" holds the bottom edge of the indicator.
        if (gravity != 0) {
            if (gravity != 1) {
                top = 0;
                if (gravity != 2) {
                    if (gravity != 3) {
                        height = 0;
                    } else {
                        height = getHeight();
                    }
                }
            } else {
                top = (getHeight() - height) / 2;
                height = (getHeight() + height) / 2;
            }
        } else {
            top = getHeight() - height;
            height = getHeight();
        }
        // Paints only when the indicator has positive width, so the -1/-1 placeholder is never
        // drawn. It is painted before super.draw, so the tab views appear over it.
        if (tabLayout.getTabSelectedIndicator().getBounds().width() > 0) {
            Rect bounds = tabLayout.getTabSelectedIndicator().getBounds();
            tabLayout.getTabSelectedIndicator().setBounds(bounds.left, top, bounds.right, height);
            tabLayout.getTabSelectedIndicator().draw(canvas);
        }
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ValueAnimator valueAnimator = this.indicatorAnimator;
        TabLayout tabLayout = this.tabLayout;
        // When no animation is running, the indicator snaps into place. A stored position of -1 is
        // first replaced by the selected tab position.
        if (valueAnimator == null || !valueAnimator.isRunning()) {
            if ((int) LibraryMembers.INSTANCE.get(tabLayout, "indicatorPosition") == -1) {
                LibraryMembers.INSTANCE.set(tabLayout, "indicatorPosition", tabLayout.getSelectedTabPosition());
            }
            moveIndicatorTo((int) LibraryMembers.INSTANCE.get(tabLayout, "indicatorPosition"));
            return;
        }
        // While an animation runs, it is retargeted to the selected tab with the new view
        // positions instead of being restarted, unless indicatorPosition already equals that tab.
        animateIndicatorTo(tabLayout.getSelectedTabPosition(), -1, false);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean remeasure;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The equal-width adjustment below runs only for this one width measure mode. Any other
        // mode returns after the normal measure.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != 1073741824) {
            return;
        }
        TabLayout tabLayout = this.tabLayout;
        int gravity = tabLayout.getTabGravity();
        // Applies when tab gravity is 1 or tab mode is 2. The widest child with visibility 0 sets
        // a common width, but every child, visible or not, counts toward the total.
        if (gravity == 1 || tabLayout.getTabMode() == 2) {
            int childCount = getChildCount();
            int maxWidth = 0;
            for (int index = 0; index < childCount; index++) {
                View childAt = getChildAt(index);
                if (childAt.getVisibility() == 0) {
                    maxWidth = Math.max(maxWidth, childAt.getMeasuredWidth());
                }
            }
            if (maxWidth <= 0) {
                return;
            }
            // Example: three tabs at most 100 px wide fit when the measured width minus 16 dp on
            // each side is at least 300 px. Each child then gets width 100 and weight 0. Otherwise
            // tabGravity is set to 0 and updateTabViews(false) is called.
            if (maxWidth * childCount <= getMeasuredWidth() - (((int) ViewUtils.dpToPx(getContext(), 16)) * 2)) {
                remeasure = false;
                for (int index = 0; index < childCount; index++) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getChildAt(index).getLayoutParams();
                    if (layoutParams.width != maxWidth || layoutParams.weight != 0.0f) {
                        layoutParams.width = maxWidth;
                        layoutParams.weight = 0.0f;
                        remeasure = true;
                    }
                }
            } else {
                LibraryMembers.INSTANCE.set(tabLayout, "tabGravity", 0);
                LibraryMembers.INSTANCE.call(tabLayout, "updateTabViews", false);
                remeasure = true;
            }
            // Measures a second time only when layout params or the tab gravity changed.
            if (remeasure) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
