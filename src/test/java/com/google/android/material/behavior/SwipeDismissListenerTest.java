/*
 * Runs SwipeDismissListener through the accessibility dismiss action on a plain 100 by 50 view and
 * checks where the view ends up. The helper installs the listener, performs the action and asserts
 * its result; the tests then read the view's left edge and alpha. Start-to-end means rightward in
 * left-to-right layouts and leftward in right-to-left ones. A behaviour that refuses the view
 * leaves it where it was and fully opaque.
 */
package com.google.android.material.behavior;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissListenerTest
{
   /**
    * Registers the listener as a view's dismiss action and performs it; gives the view.
    */
   private static View dismiss(SwipeDismissBehavior<View> behavior, int direction, int layoutDirection, boolean expected)
   {
      behavior.setSwipeDirection(direction);
      View view = new View(RuntimeEnvironment.getApplication());
      view.setLayoutDirection(layoutDirection);
      // Laying out from 0 to 100 gives a width of 100, which is the distance the tests expect the
      // view to move.
      view.layout(0, 0, 100, 50);
      ViewCompat.replaceAccessibilityAction(view, AccessibilityActionCompat.ACTION_DISMISS, null, new SwipeDismissListener(behavior));
      assertEquals(expected, ViewCompat.performAccessibilityAction(view, AccessibilityActionCompat.ACTION_DISMISS.getId(), null));
      return view;
   }

   @Test
   public void dismissHidesTheViewAFullWidthAwayInTheSwipeDirection()
   {
      SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
      View view = dismiss(behavior, SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, View.LAYOUT_DIRECTION_LTR, true);
      // A left edge of 100 is one full width to the right, and alpha 0 means fully faded.
      assertEquals(100, view.getLeft());
      assertEquals(0f, view.getAlpha(), 0f);
      // The same behaviour object is reused here; the helper sets its swipe direction again on
      // every call.
      assertEquals(-100, dismiss(behavior, SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START, View.LAYOUT_DIRECTION_LTR, true).getLeft());
      assertEquals(-100, dismiss(behavior, SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, View.LAYOUT_DIRECTION_RTL, true).getLeft());
      assertEquals(100, dismiss(behavior, SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START, View.LAYOUT_DIRECTION_RTL, true).getLeft());
   }

   @Test
   public void aViewTheBehaviorRejectsStays()
   {
      SwipeDismissBehavior<View> rejecting = new SwipeDismissBehavior<View>()
      {
         @Override
         public boolean canSwipeDismissView(View view)
         {
            return false;
         }
      };
      // With ANY direction but canSwipeDismissView returning false, the action reports failure and
      // the view keeps left 0 and alpha 1.
      View view = dismiss(rejecting, SwipeDismissBehavior.SWIPE_DIRECTION_ANY, View.LAYOUT_DIRECTION_LTR, false);
      assertEquals(0, view.getLeft());
      assertEquals(1f, view.getAlpha(), 0f);
   }
}
