/*
 * Bundles a bitmap with a Position and a Path that are held by reference, so updating those
 * objects updates the sprite too.
 */
package app.game.layer;

import android.graphics.Bitmap;
import android.graphics.Path;

import app.game.geom.Position;

// A bitmap at a position, with the path it has flown.
public final class PathSprite {
    public final Bitmap bitmap;
    public final Position position;
    public final Path path;

    public PathSprite(Bitmap bitmap, Position position, Path path) {
        this.bitmap = bitmap;
        this.position = position;
        this.path = path;
    }
}
