/*
 * Drives the game screen through the real activity and navigation under Robolectric, with the tick
 * thread stopped so that every tick is given by hand. Each tick calls the handler directly and
 * then forces pending bindings, so the views match the overlay at once. The tests check how the
 * starter wires the state, how a round passes from phase 1 through 4 and back to 1, what onDraw
 * draws, and how the bet buttons move money and stakes.
 */
package com.ralrano.aviator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

import app.game.GameState;
import app.game.geom.Position;

import com.ralrano.aviator.databinding.FragmentGameBinding;

import game.Wager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
   /**
    * GREEN is expected while a bet can be put, ORANGE while it can be taken, and RED for Cancel
    * and Close.
    */
   private static final int GREEN = Color.rgb(41, 121, 44);
   private static final int ORANGE = Color.rgb(227, 147, 0);
   private static final int RED = Color.rgb(216, 25, 11);

   /**
    * Plays from the menu, then stops the game's clock so that the test gives every tick.
    */
   private static GameFragment play() throws InterruptedException
   {
      MainActivity activity = MainActivityTest.launch().get();
      MainActivityTest.click(activity, R.id.buttonPlay);
      GameFragment game = (GameFragment) MainActivityTest.shown(activity);
      // Interrupting and then joining ensures the thread sends no more ticks. Idling the main
      // looper then runs whatever is already queued on it, before the test starts counting.
      game.gameView.gameThread.interrupt();
      game.gameView.gameThread.join();
      shadowOf(Looper.getMainLooper()).idle();
      return game;
   }

   private static void tick(GameFragment game)
   {
      // handleMessage is called directly, so the tick runs at once on the test thread without
      // going through the queue. Code 2 matches what the loop sends.
      game.gameView.handler.handleMessage(Message.obtain(game.gameView.handler, 2));
      // Bindings are otherwise applied on a later frame; executing them now lets the assertions
      // read the views straight away.
      game.binding.executePendingBindings();
   }

   private static void tickUntilPhase(GameFragment game, int phase)
   {
      // The loop is capped at 1000 ticks, so a round that never reaches the phase fails the
      // assertion instead of hanging.
      for(int i = 0; i < 1000 && game.presenter.round.state.phase != phase; i++)
      {
         tick(game);
      }
      assertEquals(phase, game.presenter.round.state.phase);
   }

   private static String text(Button button)
   {
      return button.getText().toString();
   }

   private static int color(Button button)
   {
      // The cast works because setBackgroundColor leaves a ColorDrawable as the background.
      return ((ColorDrawable) button.getBackground()).getColor();
   }

   @Test
   public void startBuildsTheGameAndTheScreenShowsIt() throws InterruptedException
   {
      MainActivity activity = MainActivityTest.launch().get();
      MainActivityTest.click(activity, R.id.buttonPlay);
      GameFragment game = (GameFragment) MainActivityTest.shown(activity);
      GameState state = game.gameView.gameState;
      // The thread is still running here, because this test stops it only after the wiring checks.
      assertTrue(game.gameView.gameThread.isAlive());
      assertSame(state, game.presenter);
      assertSame(game, state.overlayRenderer);
      assertEquals(game.gameView.getWidth(), state.round.width);
      assertTrue(state.round.height > 0);
      assertSame(state.round.plane, state.sprite.position);
      assertSame(state.round.path, state.sprite.path);
      assertSame(state.background.verticalItems, state.circles.firstPoints);
      assertSame(state.background.horizontalItems, state.circles.secondPoints);
      assertSame(state.obstacles.items, state.bitmaps.positions);

      // The thread is only interrupted, not joined; the single tick given by hand then fills the
      // overlay and binds it.
      game.gameView.gameThread.interrupt();
      tick(game);
      FragmentGameBinding binding = game.binding;
      assertEquals("Start", binding.statusText.getText().toString());
      // The balance of 100 is shown with two decimals after an S prefix, and each bet shows the
      // START_BET of 10.
      assertEquals("S 100.00", binding.balanceText.getText().toString());
      assertEquals("Put 10", binding.firstBetText.getText().toString());
      assertEquals("Put 10", binding.secondBetText.getText().toString());
      assertEquals("Put", text(binding.firstActionButton));
      assertEquals(GREEN, color(binding.secondActionButton));
      // The progress bar shows the raw countdown value.
      assertEquals(state.round.state.countdown, binding.countdownBar.getProgress());
   }

   @Test
   public void roundRunsThroughItsPhasesAndTheOverlayFollows() throws InterruptedException
   {
      GameFragment game = play();
      GameState state = game.presenter;
      FragmentGameBinding binding = game.binding;
      tick(game);
      int countdown = state.round.state.countdown;
      // In phase 1 each tick raises countdown by one, which the bar shows after the second tick.
      tick(game);
      assertEquals(countdown + 1, binding.countdownBar.getProgress());

      // Reaching phase 2 switches the first button from Put to Take.
      tickUntilPhase(game, 2);
      assertEquals("x1.00", binding.statusText.getText().toString());
      assertEquals("Take", text(binding.firstActionButton));
      assertEquals(ORANGE, color(binding.firstActionButton));
      // A long flightLength keeps the flight going; later the test ends it by setting flightLength
      // equal to flightStep.
      state.round.flightLength = 1000;
      tick(game);
      tick(game);
      tick(game);
      // Three climbing ticks raise the shown multiplier by 0.01, while in phase 3 two ticks do the
      // same.
      assertEquals("x1.01", binding.statusText.getText().toString());
      float planeY = state.round.plane.y;
      tickUntilPhase(game, 3);
      // y grows downwards on screen, so a smaller y means the plane rose while climbing.
      assertTrue(state.round.plane.y < planeY);

      // The test keeps the Position object itself, not a copy, so the later check sees whether a
      // tick moved the shared point.
      Position vertical = state.background.verticalItems.get(0);
      float y = vertical.y;
      double multiplier = state.round.state.multiplier;
      tick(game);
      tick(game);
      assertEquals(multiplier + 0.01, state.round.state.multiplier, 1e-9);
      assertTrue(vertical.y != y);

      // Making flightLength equal to flightStep ends the flight on the next tick, which moves the
      // round to phase 4.
      state.round.flightLength = state.round.flightStep;
      tick(game);
      assertEquals(4, state.round.state.phase);
      assertEquals("Flew", binding.statusText.getText().toString());
      assertEquals("Close", text(binding.secondActionButton));
      assertEquals(RED, color(binding.secondActionButton));
      // From phase 4 the round returns to phase 1, and one more tick brings back the Start text.
      tickUntilPhase(game, 1);
      tick(game);
      assertEquals("Start", binding.statusText.getText().toString());
   }

   @Test
   public void drawingShowsWhatTheRoundMoves() throws InterruptedException
   {
      GameFragment game = play();
      GameState state = game.presenter;
      state.round.state.phase = 3;
      // Phase 3 with a long flight means the tick moves things without ending the round before the
      // drawing.
      state.round.flightLength = 1000;
      tick(game);
      List<String> drawn = new ArrayList<>();
      List<Path> paths = new ArrayList<>();
      // A Canvas subclass records the draw calls instead of rasterising, so the test can compare
      // their order and coordinates.
      Canvas canvas = new Canvas()
      {
         @Override
         public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint)
         {
            // The bitmaps are told apart by identity: the sprite's bitmap is the plane, and any
            // other is an obstacle.
            drawn.add((bitmap == state.sprite.bitmap ? "plane " : "obstacle ") + left + "," + top);
         }

         @Override
         public void drawCircle(float cx, float cy, float radius, Paint paint)
         {
            drawn.add("circle " + cx + "," + cy);
         }

         @Override
         public void drawPath(Path path, Paint paint)
         {
            paths.add(path);
         }
      };
      game.gameView.onDraw(canvas);

      List<String> expected = new ArrayList<>();
      // The expected order is plane, vertical circles, horizontal circles, then obstacles; the
      // path is checked separately.
      expected.add("plane " + state.round.plane.x + "," + state.round.plane.y);
      for(Position point : state.background.verticalItems)
      {
         expected.add("circle " + point.x + "," + point.y);
      }
      for(Position point : state.background.horizontalItems)
      {
         expected.add("circle " + point.x + "," + point.y);
      }
      for(Position point : state.obstacles.items)
      {
         expected.add("obstacle " + point.x + "," + point.y);
      }
      assertEquals(expected, drawn);
      // This keeps the identity test above meaningful: the two bitmaps are present and different.
      assertTrue(state.sprite.bitmap != state.bitmaps.bitmap && state.bitmaps.bitmap != null);
      // Path does not override equals, so this checks that the round's own Path instance is drawn
      // exactly once.
      assertEquals(List.of(state.round.path), paths);
   }

   @Test
   public void betsArePutCancelledTakenAndLost() throws InterruptedException
   {
      GameFragment game = play();
      GameState state = game.presenter;
      Wager wager = state.wager;
      FragmentGameBinding binding = game.binding;

      // Putting the first stake of 10 locks it and takes it from the balance: 100 − 10 = 90.
      binding.firstActionButton.performClick();
      assertTrue(wager.firstLocked);
      assertEquals(90, wager.balance, 0);
      tick(game);
      assertEquals("Cancel", text(binding.firstActionButton));
      assertEquals(RED, color(binding.firstActionButton));
      // Cancelling before the flight unlocks the stake and refunds the 10.
      binding.firstActionButton.performClick();
      assertFalse(wager.firstLocked);
      assertEquals(100, wager.balance, 0);

      // A stake the balance does not cover is not put, so nothing is paid back later.
      wager.balance = 5;
      binding.firstActionButton.performClick();
      binding.secondActionButton.performClick();
      assertFalse(wager.firstLocked || wager.secondLocked);
      binding.firstActionButton.performClick();
      binding.secondActionButton.performClick();
      assertEquals(5, wager.balance, 0);

      wager.balance = 100;
      binding.firstActionButton.performClick();
      binding.secondActionButton.performClick();
      // Both stakes of 10 are put, leaving a balance of 80, before the phase is forced to 2.
      state.round.state.phase = 2;
      state.round.state.multiplier = 2.5;
      binding.firstActionButton.performClick();
      assertFalse(wager.firstLocked);
      // Taking at ×2.5 pays 10 × 2.5 = 25 on top of the 80 left after both stakes.
      assertEquals(80 + 25, wager.balance, 1e-9);

      state.round.state.phase = 4;
      // In phase 4 the second button clears the lock without paying, so the balance stays at 105
      // and that stake is lost.
      binding.secondActionButton.performClick();
      assertFalse(wager.secondLocked);
      assertEquals(105, wager.balance, 1e-9);
   }

   @Test
   public void stakesMoveWithinTheirBoundsWhileUnlocked() throws InterruptedException
   {
      GameFragment game = play();
      Wager wager = game.presenter.wager;
      FragmentGameBinding binding = game.binding;

      // The third and sixth buttons raise the first stake and lower the second; the fourth and
      // fifth undo that.
      binding.thirdActionButton.performClick();
      binding.sixthActionButton.performClick();
      assertEquals(11, wager.firstBet);
      assertEquals(9, wager.secondBet);
      binding.fourthActionButton.performClick();
      binding.fifthActionButton.performClick();
      assertEquals(10, wager.firstBet);
      assertEquals(10, wager.secondBet);

      wager.firstBet = 1;
      // At a first stake of 1 the decrease does nothing, so 1 is the floor.
      binding.fourthActionButton.performClick();
      assertEquals(1, wager.firstBet);
      wager.balance = 10;
      // With a balance of 10, the second stake of 10 cannot rise, so a stake is not raised above
      // the balance.
      binding.fifthActionButton.performClick();
      assertEquals(10, wager.secondBet);

      binding.firstActionButton.performClick();
      // Once the stake is locked, the raise button leaves it at 1.
      binding.thirdActionButton.performClick();
      assertTrue(wager.firstLocked);
      assertEquals(1, wager.firstBet);
   }
}
