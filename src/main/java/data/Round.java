/*
 * Holds one round's mutable flight data. The plane Position and the Path are final, so anything
 * that shares them sees the same plane and path for the whole life of the Round.
 */
package data;

import android.graphics.Path;

import app.game.geom.Position;
import game.RoundState;

import java.util.Random;

/**
 * One round on a screen of the given size: its state, the plane, the path it flies and how the
 * flight goes. speedX and speedY move the background and obstacles.
 */
public final class Round {
    public final int width;
    public final int height;
    public final Random random;
    public final RoundState state = new RoundState();
    public final Position plane;
    public final Path path = new Path();
    public int speedX;
    public int speedY;
    public int flightLength;
    public int flightStep;
    public double curveOffset;
    // 1 steepens the cruising curve and -1 flattens it, so the plane bobs between its bounds.
    public int curveDirection = 1;

    public Round(int width, int height, Random random) {
        this.width = width;
        this.height = height;
        this.random = random;
        // The plane starts 20 pixels from the left and a fifth of the height above the bottom,
        // using integer division: height 1000 gives y = 800.
        this.plane = new Position(20, height - (height / 5));
    }
}
