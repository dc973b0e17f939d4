package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.i0_2;

/**
 * Stand-in for the navigation library's destination, under the member names the app calls: a node
 * of the app's graph with its id (g), its parent graph (f) and the class of its fragment. The
 * app's graph has no actions, deep links or default arguments, so those members answer as for a
 * graph without them.
 */
public class NavDestination {
    public NavGraph f;
    public int g;
    public String className;

    /** The action with this id: none, the graph has no actions. */
    public NavAction d(int actionId) {
        return null;
    }

    /** The deep link that matches the request: none, the graph has no deep links. */
    public DeepLinkMatch l(i0_2 request) {
        return null;
    }

    /** The arguments with this destination's defaults added: it has none, so a copy of them. */
    public Bundle b(Bundle args) {
        return args == null ? null : new Bundle(args);
    }

    /** The ids from the root graph down to this destination. */
    public int[] c() {
        int depth = 0;
        for (NavDestination node = this; node != null; node = node.f) {
            depth++;
        }
        int[] ids = new int[depth];
        for (NavDestination node = this; node != null; node = node.f) {
            ids[--depth] = node.g;
        }
        return ids;
    }

    /** The id's resource name, or the number where it has none. */
    public static String k(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + className + ")";
    }

    /** A deep link matched to a destination (a) with its arguments (f). */
    public static final class DeepLinkMatch {
        public NavDestination a;
        public Bundle f;
    }
}
