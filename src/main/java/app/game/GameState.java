/*
 * Holds one game screen's shared mutable state. Every field starts null, and the starter fills
 * them all before the view or fragment gets the object. The layers hold the same lists and objects
 * as the round, background and obstacles rather than copies of them.
 */
package app.game;

import app.game.layer.BitmapLayer;
import app.game.layer.CircleLayer;
import app.game.layer.PathSprite;
import app.ui.overlay.Overlay;
import data.Round;
import game.Wager;

import java.util.Locale;

/**
 * Everything one game screen runs on: the round and what moves with it, the wager, the overlay
 * and who renders it, and the layers that draw the very positions and path the round moves.
 */
public final class GameState {
    public Round round;
    public Background background;
    public Obstacles obstacles;
    public Wager wager;
    public Overlay overlay;
    public Listener overlayRenderer;
    public PathSprite sprite;
    public CircleLayer circles;
    public BitmapLayer bitmaps;

    /**
     * Locale.US keeps a dot as the decimal separator whatever the device locale; for example,
     * format(2.5, 2) gives "2.50".
     */
    public String format(double value, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    /**
     * The starter sets the fragment as overlayRenderer, so this is how the overlay reaches the
     * screen.
     */
    public interface Listener {
        void render(Overlay uiState);
    }
}
