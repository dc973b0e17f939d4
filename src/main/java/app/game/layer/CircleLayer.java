/*
 * Holds two position lists and one radius for each list. Both lists are stored by reference, not
 * copied, and they share a single anti-aliased paint.
 */
package app.game.layer;

import android.graphics.Paint;

import app.game.geom.Position;

import java.util.List;

// Two groups of circles, each with its own radius, drawn with one paint.
public final class CircleLayer {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<Position> firstPoints;
    public final List<Position> secondPoints;
    /**
     * The starter sets these to 3 and 2 times the screen density.
     */
    public final float firstRadius;
    public final float secondRadius;

    public CircleLayer(List<Position> firstPoints, List<Position> secondPoints, float firstRadius, float secondRadius) {
        this.firstPoints = firstPoints;
        this.secondPoints = secondPoints;
        this.firstRadius = firstRadius;
        this.secondRadius = secondRadius;
    }
}
