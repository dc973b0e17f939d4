/*
 * Tests the activity and navigation end to end under Robolectric and provides the helpers GameTest
 * uses: launch through the package's launcher intent, find the destination inside the host, and
 * click a view and then drain the main looper. The tests cover the menu at start, moving to the
 * game and back, the tick thread ending on exit, and the game staying shown after recreation.
 */
package com.ralrano.aviator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
   /**
    * Starts MainActivity as the launcher intent does.
    */
   static ActivityController<MainActivity> launch()
   {
      Context context = RuntimeEnvironment.getApplication();
      Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      // setup drives the activity through create, start and resume and makes it visible.
      return Robolectric.buildActivity(MainActivity.class, intent).setup();
   }

   /**
    * The destination the navigation host shows.
    */
   static Fragment shown(MainActivity activity)
   {
      Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.navHost);
      // The destination lives in the host's child fragment manager and is looked up there by the
      // same navHost id.
      return host.getChildFragmentManager().findFragmentById(R.id.navHost);
   }

   static void click(MainActivity activity, int id)
   {
      shown(activity).requireView().findViewById(id).performClick();
      // Idling the main looper runs the navigation and any other work the click posted, before the
      // caller checks anything.
      shadowOf(Looper.getMainLooper()).idle();
   }

   private static void describe(View view, StringBuilder out)
   {
      // Only text views that are actually shown are recorded, so hidden ones stay out of the
      // printout.
      if(view instanceof TextView && view.isShown())
      {
         out.append(" [").append(((TextView) view).getText()).append(']');
      }
      // The loop condition also does the type check, so leaf views are visited but not descended
      // into.
      for(int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
      {
         describe(((ViewGroup) view).getChildAt(i), out);
      }
   }

   /**
    * The README's start: prints the fragment shown and the texts on it.
    */
   @Test
   public void startShowsMenuWithPlay()
   {
      MainActivity activity = launch().get();
      Fragment fragment = shown(activity);
      StringBuilder screen = new StringBuilder(fragment.getClass().getSimpleName() + ":");
      describe(fragment.requireView(), screen);
      System.out.println("Screen: " + screen);
      assertSame(MainActivity.class, ((App) activity.getApplication()).mainActivityClass);
      assertTrue(fragment instanceof MenuFragment);
      assertEquals("Play", ((TextView) fragment.requireView().findViewById(R.id.buttonPlay)).getText().toString());
   }

   @Test
   public void playShowsGame()
   {
      MainActivity activity = launch().get();
      click(activity, R.id.buttonPlay);
      assertTrue(shown(activity) instanceof GameFragment);
   }

   @Test
   public void exitReturnsToMenuAndStopsTheLoop() throws InterruptedException
   {
      MainActivity activity = launch().get();
      click(activity, R.id.buttonPlay);
      Thread loop = ((GameFragment) shown(activity)).gameView.gameThread;
      assertTrue(loop.isAlive());
      click(activity, R.id.buttonExit);
      assertTrue(shown(activity) instanceof MenuFragment);
      // A count of 1 shows that exit went back to the menu rather than pushing a new menu on top
      // of the game.
      assertEquals(1, NavHostFragment.findNavController(shown(activity)).getDestinationCountOnBackStack());
      // The loop only stops on interrupt, so its ending within a second shows that exit
      // interrupted it.
      loop.join(1000);
      assertFalse(loop.isAlive());
   }

   @Test
   public void recreateKeepsTheGameAndExitStillWorks()
   {
      ActivityController<MainActivity> controller = launch();
      click(controller.get(), R.id.buttonPlay);
      // Recreation rebuilds the activity. MainActivity skips adding a host when state was saved,
      // so the restored host is the one that brings back the game.
      controller.recreate();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(shown(controller.get()) instanceof GameFragment);
      // Exit still navigates from the restored game fragment, so its view and controller are wired
      // after the restore.
      click(controller.get(), R.id.buttonExit);
      assertTrue(shown(controller.get()) instanceof MenuFragment);
   }
}
