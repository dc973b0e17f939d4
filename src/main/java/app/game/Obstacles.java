/*
 * Builds the obstacle positions once at construction and keeps the shared Random next to them.
 */
package app.game;

import app.game.geom.Position;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Obstacles that come in from the right at random heights on a screen of the given size.
 */
public final class Obstacles {
    public static final int COUNT = 3;

    public final int width;
    public final int height;
    public final Random random;
    public final List<Position> items = new ArrayList<>();

    public Obstacles(int width, int height, Random random) {
        this.width = width;
        this.height = height;
        this.random = random;
        for (int i = 1; i <= COUNT; i++) {
            // x starts half a screen width in and steps by half a width, so with width 400, i = 1
            // to 3 gives x = 200, 400 and 600. The later ones start at or past the right edge, and
            // y is random in [0, height).
            items.add(new Position(width * i / 2f, random.nextFloat() * height));
        }
    }
}
