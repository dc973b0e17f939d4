/*
 * Runs as an accessibility command that dismisses a view without a gesture. If the behavior allows
 * dismissing the view, the view is shifted by its own width toward the side the swipe direction
 * points to, made fully transparent, and true is returned; otherwise it returns false and leaves
 * the view alone.
 */
package com.google.android.material.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public class SwipeDismissListener implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissListener(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
        if (!behavior.canSwipeDismissView(child)) {
            return false;
        } else {
            final boolean isRtl = ViewCompat.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
            // Leftward only for start-to-end in RTL or end-to-start in LTR; any other direction
            // value moves the view right.
            final boolean swipingToLeft = (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) && isRtl ||
                    (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl);
            // Move the view off screen in the swipe direction and hide it
            int offset = child.getWidth();
            if (swipingToLeft) {
                offset = -offset;
            }
            child.offsetLeftAndRight(offset);
            child.setAlpha(0f);
            return true;
        }
    }


}
