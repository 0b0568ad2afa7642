package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

public final class TabIndicatorLayout extends LinearLayout {
    public ValueAnimator indicatorAnimator;
    public final TabLayout tabLayout;
    public static final int DEFAULT_STATE = 0;

    public TabIndicatorLayout(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        setWillNotDraw(false);
    }

    public final void moveIndicatorTo(int position) {
        TabLayout tabLayout = this.tabLayout;
        // Returns without moving when O2 is non-zero and the bounds are not the -1/-1 placeholder
        // that updateIndicatorForOffset sets.
        if (tabLayout.O2 != 0 && (tabLayout.getTabSelectedIndicator().getBounds().left != -1 || tabLayout.getTabSelectedIndicator().getBounds().right != -1)) {
            return;
        }
        View childAt = getChildAt(position);
        com.google.android.material.tabs.a tabIndicatorInterpolator = tabLayout.E2;
        Drawable tabSelectedIndicator = tabLayout.k2;
        tabIndicatorInterpolator.getClass();
        RectF indicatorRect = com.google.android.material.tabs.a.a(tabLayout, childAt);
        tabSelectedIndicator.setBounds((int) indicatorRect.left, tabSelectedIndicator.getBounds().top, (int) indicatorRect.right, tabSelectedIndicator.getBounds().bottom);
        // Recording the position here makes a later animateIndicatorTo with the same position
        // return early.
        tabLayout.a = position;
    }

    public final void setIndicatorHeight(int height) {
        TabLayout tabLayout = this.tabLayout;
        Rect bounds = tabLayout.k2.getBounds();
        // Only the height is fixed here. draw repositions top and bottom according to the gravity
        // value.
        tabLayout.k2.setBounds(bounds.left, 0, bounds.right, height);
        requestLayout();
    }

    public final void updateIndicatorForOffset(View view, View nextView, float fraction) {
        TabLayout tabLayout = this.tabLayout;
        // A null or zero-width view gives horizontal bounds -1 to -1, a width of 0, so draw skips
        // the indicator.
        if (view == null || view.getWidth() <= 0) {
            Drawable tabSelectedIndicator = tabLayout.k2;
            tabSelectedIndicator.setBounds(-1, tabSelectedIndicator.getBounds().top, -1, tabLayout.k2.getBounds().bottom);
        } else {
            tabLayout.E2.b(tabLayout, view, nextView, fraction, tabLayout.k2);
        }
        WeakHashMap weakHashMap = ViewHelpers.viewMap;
        // Redraws on the next animation frame instead of immediately.
        postInvalidateOnAnimation();
    }

    public final void animateIndicatorTo(int position, int duration, boolean animate) {
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout.a == position) {
            return;
        }
        View currentView = getChildAt(tabLayout.getSelectedTabPosition());
        View targetView = getChildAt(position);
        // With no view at the target position, the indicator snaps back to the selected tab
        // instead of animating.
        if (targetView == null) {
            moveIndicatorTo(tabLayout.getSelectedTabPosition());
            return;
        }
        tabLayout.a = position;
        SlideToActUpdateListener slideToActUpdateListener = new SlideToActUpdateListener(this, currentView, targetView);
        if (animate) {
            ValueAnimator valueAnimator = new ValueAnimator();
            this.indicatorAnimator = valueAnimator;
            valueAnimator.setInterpolator(tabLayout.F2);
            this.indicatorAnimator.setDuration(duration);
            this.indicatorAnimator.setFloatValues(0.0f, 1.0f);
            this.indicatorAnimator.addUpdateListener(slideToActUpdateListener);
            this.indicatorAnimator.start();
            return;
        }
        // onLayout calls this with animate false only while indicatorAnimator is running, so the
        // running animator is retargeted to the new views. The duration is ignored on this path.
        this.indicatorAnimator.removeAllUpdateListeners();
        this.indicatorAnimator.addUpdateListener(slideToActUpdateListener);
    }

    @Override
    public final void draw(Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;
        int height = tabLayout.k2.getBounds().height();
        // Negative bounds height falls back to the drawable's intrinsic height.
        if (height < 0) {
            height = tabLayout.k2.getIntrinsicHeight();
        }
        int gravity = tabLayout.x2;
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
        // Skips drawing when width is zero, which covers the -1/-1 placeholder.
        if (tabLayout.k2.getBounds().width() > 0) {
            Rect bounds = tabLayout.k2.getBounds();
            tabLayout.k2.setBounds(bounds.left, top, bounds.right, height);
            tabLayout.k2.draw(canvas);
        }
        // Drawn before the children, so tabs paint over the indicator.
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ValueAnimator valueAnimator = this.indicatorAnimator;
        TabLayout tabLayout = this.tabLayout;
        // With no animation running, the indicator snaps to the recorded position, which is seeded
        // from the selected tab when still -1.
        if (valueAnimator == null || !valueAnimator.isRunning()) {
            if (tabLayout.a == -1) {
                tabLayout.a = tabLayout.getSelectedTabPosition();
            }
            moveIndicatorTo(tabLayout.a);
            return;
        }
        animateIndicatorTo(tabLayout.getSelectedTabPosition(), -1, false);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean remeasure;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY. Other width modes keep the first measure.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != 1073741824) {
            return;
        }
        TabLayout tabLayout = this.tabLayout;
        int gravity = tabLayout.v2;
        if (gravity == 1 || tabLayout.y2 == 2) {
            int childCount = getChildCount();
            int maxWidth = 0;
            for (int index = 0; index < childCount; index++) {
                View childAt = getChildAt(index);
                if (childAt.getVisibility() == 0) {
                    // Only visible children set the width, but the fit test below multiplies by
                    // all children.
                    maxWidth = Math.max(maxWidth, childAt.getMeasuredWidth());
                }
            }
            if (maxWidth <= 0) {
                return;
            }
            // For example, widest 100, 4 tabs, measured width 480 and a 32 px margin: 400 <= 480 -
            // 64 = 416, so each tab is fixed at 100 with weight 0.
            if (maxWidth * childCount <= getMeasuredWidth() - (((int) ByteUtils.toPixels(getContext(), 16)) * 2)) {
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
                tabLayout.v2 = 0;
                tabLayout.n(false);
                remeasure = true;
            }
            // Measures a second time only when layout params or v2 changed.
            if (remeasure) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
