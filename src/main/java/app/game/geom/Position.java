/*
 * A mutable point whose holders move it by setting x and y directly.
 */
package app.game.geom;

public final class Position {
    public float x;
    public float y;

    public Position(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
