/*
 * Builds one GameState from the view's measured size, with every part sharing a single Random. The
 * sprite and layers are given the round's, background's and obstacles' own objects. The same state
 * is then set on the view and as the fragment's presenter, and the fragment is made the overlay
 * renderer. The handler and the tick thread are created last, so the first tick already finds the
 * state in place.
 */
package com.ralrano.aviator;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import app.game.Background;
import app.game.GameState;
import app.game.Obstacles;
import app.game.layer.BitmapLayer;
import app.game.layer.CircleLayer;
import app.game.layer.PathSprite;
import app.ui.overlay.Overlay;

import com.ralrano.aviator.view.GameView;

import data.Round;
import game.Wager;
import game.handler.GameUpdateHandler;

import java.util.Random;

/**
 * Starts the game once the game view has its size: builds the state from that size, hands it to
 * the view and the fragment, and starts the loop that ticks the handler.
 */
public final class GameViewStarter implements Runnable {
    public static final double START_BALANCE = 100;
    public static final int START_BET = 10;
    /**
     * A tick is sent every 20 ms, close to 50 a second, since sending a message takes little time.
     */
    public static final long TICK_MILLIS = 20;

    public final GameFragment fragment;

    public GameViewStarter(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final GameView gameView = fragment.gameView;
        int width = gameView.getWidth();
        int height = gameView.getHeight();
        Random random = new Random();
        Resources resources = gameView.getResources();
        GameState state = new GameState();
        state.round = new Round(width, height, random);
        state.background = new Background(width, height, random);
        state.obstacles = new Obstacles(width, height, random);
        state.wager = new Wager(START_BALANCE, START_BET, START_BET);
        state.overlay = new Overlay();
        state.overlayRenderer = fragment;
        state.sprite = new PathSprite(BitmapFactory.decodeResource(resources, R.drawable.plane), state.round.plane, state.round.path);
        // The radii scale with density: at density 2 the circles are 6 and 4 pixels.
        state.circles = new CircleLayer(state.background.verticalItems, state.background.horizontalItems, 3 * gameView.density, 2 * gameView.density);
        state.bitmaps = new BitmapLayer(BitmapFactory.decodeResource(resources, R.drawable.obstacle), state.obstacles.items, gameView.density);
        gameView.gameState = state;
        fragment.presenter = state;
        // The handler is set before the thread starts, and the thread reads gameView.handler on
        // every pass.
        gameView.handler = new GameUpdateHandler(gameView);
        // Sends a tick at a steady rate until the thread is interrupted.
        gameView.gameThread = new Thread(() -> {
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    // Message code 2 is the tick. sendEmptyMessage only queues the message for the
                    // handler's looper, so the handling never runs on this thread.
                    gameView.handler.sendEmptyMessage(2);
                    // An interrupt during sleep throws and ends the loop through the catch. An
                    // interrupt between sleeps is caught by the while check instead.
                    Thread.sleep(TICK_MILLIS);
                }
            } catch (InterruptedException e) {
                // The loop ends.
            }
        });
        gameView.gameThread.start();
    }
}
