/*
 * CoordinatorLayout behavior that hides a FloatingActionButton while content scrolls down and
 * shows it again on scrolling up. It accepts vertical nested scrolls, reads the consumed Y
 * distance, and runs a scale-and-fade animation on API 14 and up or the fab_out and fab_in
 * resources below that. The animatingOut flag, set by the hide animation's listener, keeps
 * repeated downward scroll events from restarting a hide already under way.
 */
package com.velmemex.ehome.view;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.fjxhx.ehome.R;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    /**
     * Static, so one interpolator is shared by every instance and both animation paths.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
    private boolean animatingOut = false;

    /**
     * CoordinatorLayout builds behaviors named in layout XML through this (Context, AttributeSet)
     * constructor.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // 2: vertical scroll axis
        return nestedScrollAxes == 2 || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(final CoordinatorLayout coordinatorLayout, final FloatingActionButton child, final View target, final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // A hide is skipped while one is running or the button is not VISIBLE; a show needs only
        // that the button is not VISIBLE.
        if (dyConsumed > 0 && !animatingOut && child.getVisibility() == View.VISIBLE) {
            // User scrolled down and the FAB is currently visible -> hide the FAB
            hide(child);
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            // User scrolled up and the FAB is currently not visible -> show the FAB
            show(child);
        }
    }

    /**
     * On API 14 and up the button scales and fades to 0 on a hardware layer and becomes GONE only
     * when the animation ends; a cancel clears animatingOut.
     */
    private void hide(final FloatingActionButton button) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ViewCompat.animate(button).scaleX(0f).scaleY(0f).alpha(0f).setInterpolator(interpolator).withLayer().setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationEnd(View view) {
                    animatingOut = false;
                    view.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationStart(View view) {
                    animatingOut = true;
                }

                @Override
                public void onAnimationCancel(View view) {
                    animatingOut = false;
                }
            }).start();
        } else {
            // Older versions use the fab_out resource, with the shared interpolator and a 200 ms
            // duration set in code.
            @SuppressWarnings({"unchecked", "deprecation"}) Animation anim = AnimationUtils.loadAnimation(button.getContext(),
                    R.anim.fab_out);
            anim.setInterpolator(interpolator);
            anim.setDuration(200);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    animatingOut = false;
                    button.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    animatingOut = true;
                }
            });
            button.startAnimation(anim);
        }
    }

    private void show(FloatingActionButton button) {
        // Made VISIBLE first so the grow-in animation can be seen.
        button.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // setListener(null) drops the hide listener, so the end of this show animation does
            // not set the button GONE again.
            ViewCompat.animate(button).scaleX(1f).scaleY(1f).alpha(1f).setInterpolator(interpolator).withLayer().setListener(null).start();
        } else {
            @SuppressWarnings({"unchecked", "deprecation"}) Animation anim = AnimationUtils.loadAnimation(button.getContext(),
                    R.anim.fab_in);
            anim.setDuration(200);
            anim.setInterpolator(interpolator);
            button.startAnimation(anim);
        }
    }
}
