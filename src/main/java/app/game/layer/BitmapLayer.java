/*
 * Pairs an anti-aliased paint and one bitmap with a list of positions that is stored by reference,
 * not copied.
 */
package app.game.layer;

import android.graphics.Bitmap;
import android.graphics.Paint;

import app.game.geom.Position;

import java.util.List;

// One bitmap drawn at every position.
public final class BitmapLayer {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Bitmap bitmap;
    public final List<Position> positions;
    /**
     * The starter passes the view's density here.
     */
    public final float strokeWidth;

    public BitmapLayer(Bitmap bitmap, List<Position> positions, float strokeWidth) {
        this.bitmap = bitmap;
        this.positions = positions;
        this.strokeWidth = strokeWidth;
    }
}
