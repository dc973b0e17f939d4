/*
 * Advances the game by one frame for each message, mutating the fields of gameView.gameState in
 * place. Message -1 interrupts the game thread. Message 2 scrolls the background and obstacles,
 * steps the round's plane through phases 1 (countdown), 2 (take-off), 3 (cruise) and 4 (fly away,
 * then back to 1), refreshes the overlay texts and colors, renders the overlay and invalidates the
 * view. Phase 2 or 3 jumps straight to 4 once flightStep reaches the random flightLength. Any
 * other message code does nothing.
 */
package game.handler;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.ralrano.aviator.view.GameView;

import app.game.geom.Position;
import app.util.Utils;

public class GameUpdateHandler extends Handler {
    public final GameView gameView;

    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {
        // Nothing else runs for -1 because the only other branch needs 2, so the view is not
        // invalidated here.
        if (msg.what == -1) {
            gameView.gameThread.interrupt();
        }
        if (msg.what == 2) {
            // With no gameState, only the invalidate at the end of this branch runs.
            if (gameView.gameState != null) {
                if (gameView.gameState.round != null) {
                    if (gameView.gameState.background != null) {
                        // Vertical items move by speedY and wrap at a tenth beyond either edge;
                        // with height 1000, y above 1100 becomes 0 and y below -100 becomes 1100.
                        // The wrap is checked before the move, so an item can sit one step past
                        // the bound for a tick.
                        int backgroundMoveY = gameView.gameState.round.speedY;
                        int backgroundMoveX = gameView.gameState.round.speedX;
                        for (Position position : gameView.gameState.background.verticalItems) {
                            if (position.y > gameView.gameState.background.height + (gameView.gameState.background.height / 10))
                                position.y = 0;
                            if (position.y < -(gameView.gameState.background.height / 10))
                                position.y = (gameView.gameState.background.height / 10) * 11;
                            position.y += backgroundMoveY;
                        }
                        // Only negative x wraps, to six fifths of the width (width 500 gives 600),
                        // so these items cycle only while speedX is negative.
                        for (Position position : gameView.gameState.background.horizontalItems) {
                            if (position.x < 0)
                                position.x = gameView.gameState.background.width / 5 * 6;
                            position.x += backgroundMoveX;
                        }
                    }
                }
                if (gameView.gameState.round != null) {
                    if (gameView.gameState.obstacles != null) {
                        int backgroundMoveY = gameView.gameState.round.speedY;
                        for (Position position : gameView.gameState.obstacles.items) {
                            // Obstacles drift 5 left per tick whatever the speed, and down by half
                            // of speedY in integer division (4 gives 2). Past -width/7 they
                            // respawn at ((width/7)+10)*10, e.g. width 700 gives 1100, with a
                            // random y in [0, height).
                            if (position.x < -(gameView.gameState.obstacles.width / 7)) {
                                position.x = ((gameView.gameState.obstacles.width / 7) + 10) * 10;
                                position.y = gameView.gameState.obstacles.random.nextInt(gameView.gameState.obstacles.height);
                            }
                            position.x += -5;
                            position.y += backgroundMoveY / 2;
                        }
                    }
                }
                if (gameView.gameState.round != null) {
                    // Three fifths of the width (width 1000 gives 600): the x at which take-off
                    // turns into cruise and where the cruise curve ends.
                    int maxX = (gameView.gameState.round.width / 5) * 3;
                    switch (gameView.gameState.round.state.phase) {
                        // Waiting on the ground until the countdown runs out
                        case 1:
                            gameView.gameState.round.plane.x = 20;
                            gameView.gameState.round.plane.y = gameView.gameState.round.height - (gameView.gameState.round.height / 5);
                            // The countdown starts at 0, and the reset below runs on the tick
                            // after it reaches 200.
                            if (gameView.gameState.round.state.countdown < 200)
                                gameView.gameState.round.state.countdown += 1;
                            else {
                                gameView.gameState.round.state.countdown = 0;
                                gameView.gameState.round.state.phase = 2;
                                gameView.gameState.round.state.multiplier = 1d;
                                // The flight lasts 5 to 1004 steps, shared across phases 2 and 3.
                                // Every path point is drawn height/5 below the plane.
                                gameView.gameState.round.flightLength = gameView.gameState.round.random.nextInt(1000) + 5;
                                gameView.gameState.round.flightStep = 0;
                                gameView.gameState.round.path.moveTo(gameView.gameState.round.plane.x, gameView.gameState.round.plane.y + (gameView.gameState.round.height / 5));
                            }
                            break;
                        // Taking off along the curve
                        case 2:
                            // The climb per tick is 1.2 to the power x/120, so it steepens with x:
                            // about 1.05 at x 35 and about 2.49 at x 600.
                            gameView.gameState.round.plane.x += 15;
                            gameView.gameState.round.plane.y -= Math.pow(1.2, gameView.gameState.round.plane.x / 120d);
                            gameView.gameState.round.path.lineTo(gameView.gameState.round.plane.x, gameView.gameState.round.plane.y + (gameView.gameState.round.height / 5));
                            // While steps remain, the multiplier grows by 0.01 every third step.
                            if (gameView.gameState.round.flightLength > gameView.gameState.round.flightStep) {
                                gameView.gameState.round.flightStep += 1;
                                if (gameView.gameState.round.flightStep % 3 == 0) {
                                    gameView.gameState.round.state.multiplier += 0.01;
                                }
                            }
                            else gameView.gameState.round.state.phase = 4;
                            // This check runs after the step check, so in one tick it can override
                            // a switch to phase 4 with phase 3. Phase 3 then switches to 4 on the
                            // next tick, since no steps are left.
                            if (maxX < gameView.gameState.round.plane.x) {
                                gameView.gameState.round.state.phase = 3;
                                // Resetting the offset makes the first cruise curve match the
                                // take-off formula.
                                gameView.gameState.round.curveOffset = 0;
                            }
                            break;
                        // Cruising: the curve is redrawn each tick while the plane bobs up and down
                        case 3:
                            gameView.gameState.round.speedX = -5;
                            // The whole curve is rebuilt from x 20 in 15-pixel steps up to the
                            // first x at or past maxX, with every exponent shifted by curveOffset.
                            // The plane's y follows the curve's end, while its x stays where
                            // take-off left it.
                            gameView.gameState.round.path.reset();
                            float curveY = gameView.gameState.round.height - (gameView.gameState.round.height / 5);
                            gameView.gameState.round.path.moveTo(20, curveY + (gameView.gameState.round.height / 5));
                            float x = 20;
                            while (maxX > x) {
                                x += 15;
                                curveY -= (float) Math.pow(1.2, gameView.gameState.round.curveOffset + (x / 120d));
                                gameView.gameState.round.path.lineTo(x, curveY + (gameView.gameState.round.height / 5));
                            }
                            gameView.gameState.round.plane.y = curveY;
                            if (gameView.gameState.round.flightLength > gameView.gameState.round.flightStep) {
                                gameView.gameState.round.flightStep += 1;
                                // A positive speedY scrolls vertical background items down 4 and
                                // obstacles down 2 each tick.
                                gameView.gameState.round.speedY = 4;
                                // A larger offset makes every drop larger, so direction 1 lifts
                                // the curve end and -1 lowers it.
                                gameView.gameState.round.curveOffset += (gameView.gameState.round.curveDirection * 0.03);
                                if (gameView.gameState.round.flightStep % 2 == 0) {
                                    gameView.gameState.round.state.multiplier += 0.01;
                                }
                                // Smaller y is higher on screen, so with height 1000 the direction
                                // flips down above y 125 and up below y 400, which makes the plane
                                // bob within that band.
                                if (curveY < gameView.gameState.round.height / 8) {
                                    gameView.gameState.round.curveDirection = -1;
                                } else if (curveY > (gameView.gameState.round.height / 5) * 2) {
                                    gameView.gameState.round.curveDirection = 1;
                                }
                            }
                            else gameView.gameState.round.state.phase = 4;
                            break;
                        // Flying away off screen, then back to waiting
                        case 4:
                            // Scrolling stops while the plane moves 15 right and 20 up per tick.
                            // Once past width+300 it returns to phase 1, which snaps it back to
                            // the start position.
                            gameView.gameState.round.speedX = 0;
                            gameView.gameState.round.speedY = 0;
                            gameView.gameState.round.plane.x += 15;
                            gameView.gameState.round.plane.y -= 20;
                            if (gameView.gameState.round.plane.x > gameView.gameState.round.width + 300) {
                                gameView.gameState.round.state.phase = 1;
                                gameView.gameState.round.path.reset();
                            }
                            break;
                    }
                }
                // In the waiting phase, each bet's button shows Cancel in red if the bet is
                // locked, or Put in green if not.
                if (gameView.gameState.round != null && gameView.gameState.round.state != null && (gameView.gameState.round.state.phase == 1)) {
                    gameView.gameState.overlay.countdown = gameView.gameState.round.state.countdown;
                    gameView.gameState.overlay.setStatusText("Start");
                    gameView.gameState.overlay.setFirstBetText(Utils.concat("Put ", gameView.gameState.wager.firstBet));
                    gameView.gameState.overlay.setSecondBetText(Utils.concat("Put ", gameView.gameState.wager.secondBet));
                    gameView.gameState.overlay.setBalanceText(Utils.concat("S ", gameView.gameState.format(gameView.gameState.wager.balance, 2)));
                    if (gameView.gameState.wager.firstLocked) {
                        gameView.gameState.overlay.setFirstButtonText("Cancel");
                        gameView.gameState.overlay.firstButtonColor = Color.rgb(216, 25, 11);
                    }
                    else {
                        gameView.gameState.overlay.setFirstButtonText("Put");
                        gameView.gameState.overlay.firstButtonColor = Color.rgb(41, 121, 44);
                    }
                    if (gameView.gameState.wager.secondLocked) {
                        gameView.gameState.overlay.setSecondButtonText("Cancel");
                        gameView.gameState.overlay.secondButtonColor = Color.rgb(216, 25, 11);
                    }
                    else {
                        gameView.gameState.overlay.setSecondButtonText("Put");
                        gameView.gameState.overlay.secondButtonColor = Color.rgb(41, 121, 44);
                    }
                } else if (gameView.gameState.round != null && gameView.gameState.round.state != null && (gameView.gameState.round.state.phase == 2 || gameView.gameState.round.state.phase == 3)) {
                    gameView.gameState.overlay.setFirstButtonText("Take");
                    gameView.gameState.overlay.setSecondButtonText("Take");
                    gameView.gameState.overlay.setStatusText(Utils.concat("x", gameView.gameState.format(gameView.gameState.round.state.multiplier, 2)));
                    gameView.gameState.overlay.firstButtonColor = Color.rgb(227, 147, 0);
                    gameView.gameState.overlay.secondButtonColor = Color.rgb(227, 147, 0);
                    if (gameView.gameState.wager.firstLocked)
                        gameView.gameState.overlay.setFirstBetText("Put " + gameView.gameState.wager.firstBet + "    Take x" + gameView.gameState.format(gameView.gameState.wager.firstBet * gameView.gameState.round.state.multiplier, 2));
                    if (gameView.gameState.wager.secondLocked)
                        gameView.gameState.overlay.setSecondBetText("Put " + gameView.gameState.wager.secondBet + "    Take x" + gameView.gameState.format(gameView.gameState.wager.secondBet * gameView.gameState.round.state.multiplier, 2));
                    gameView.gameState.overlay.setBalanceText(Utils.concat("S ", gameView.gameState.format(gameView.gameState.wager.balance, 2)));
                } else if (gameView.gameState.round != null && gameView.gameState.round.state != null && gameView.gameState.round.state.phase == 4) {
                    // Both locks are cleared on every phase 4 tick, and nothing in this handler
                    // changes the balance.
                    gameView.gameState.wager.firstLocked = false;
                    gameView.gameState.wager.secondLocked = false;
                    gameView.gameState.overlay.setFirstButtonText("Close");
                    gameView.gameState.overlay.setSecondButtonText("Close");
                    gameView.gameState.overlay.setStatusText("Flew");
                    gameView.gameState.overlay.firstButtonColor = Color.rgb(216, 25, 11);
                    gameView.gameState.overlay.secondButtonColor = Color.rgb(216, 25, 11);
                    gameView.gameState.overlay.setFirstBetText(Utils.concat("Put ", gameView.gameState.wager.firstBet));
                    gameView.gameState.overlay.setSecondBetText(Utils.concat("Put ", gameView.gameState.wager.secondBet));
                    gameView.gameState.overlay.setBalanceText(Utils.concat("S ", gameView.gameState.format(gameView.gameState.wager.balance, 2)));
                }
                // The overlay is rendered on each tick with a gameState, even when round is null.
                gameView.gameState.overlayRenderer.render(gameView.gameState.overlay);
            }
            gameView.invalidate();
        }
    }

    public GameUpdateHandler(GameView gameView) {
        // Without a Looper argument, the handler binds to the looper of the thread that constructs
        // it.
        super();
        this.gameView = gameView;
    }
}
