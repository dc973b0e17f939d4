/*
 * Scatters two lists of COUNT random points over a width by height screen, once, at construction.
 * The lists are final but their Position objects are mutable, so code holding the same lists can
 * move the points in place.
 */
package app.game;

import app.game.geom.Position;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Two groups of background points on a screen of the given size: one moves vertically, the other
 * horizontally.
 */
public final class Background {
    public static final int COUNT = 12;

    public final int width;
    public final int height;
    public final List<Position> verticalItems = new ArrayList<>();
    public final List<Position> horizontalItems = new ArrayList<>();

    public Background(int width, int height, Random random) {
        this.width = width;
        this.height = height;
        for (int i = 0; i < COUNT; i++) {
            // nextFloat is in [0, 1), so x falls in [0, width) and y in [0, height); for example,
            // 0.5 on a 200-wide screen gives x = 100.
            verticalItems.add(new Position(random.nextFloat() * width, random.nextFloat() * height));
            horizontalItems.add(new Position(random.nextFloat() * width, random.nextFloat() * height));
        }
    }
}
