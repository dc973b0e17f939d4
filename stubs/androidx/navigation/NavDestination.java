package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Stand-in for the navigation library's destination, with the members the app calls: a node of
 * the app's graph with its id, its parent graph and the class of its fragment. The app's graph has
 * no actions, deep links or default arguments, so those members answer as for a graph without
 * them.
 */
public class NavDestination {
    public NavGraph parent;
    public int id;
    public String className;

    /** None, the graph has no actions. */
    public NavAction getAction(int actionId) {
        return null;
    }

    /** None, the graph has no deep links. */
    public DeepLinkMatch matchDeepLink(NavDeepLinkRequest request) {
        return null;
    }

    /** The destination has no default arguments, so a copy of the arguments. */
    public Bundle addInDefaultArgs(Bundle args) {
        return args == null ? null : new Bundle(args);
    }

    /** The ids from the root graph down to this destination. */
    public int[] buildDeepLinkIds() {
        int depth = 0;
        for (NavDestination node = this; node != null; node = node.parent) {
            depth++;
        }
        int[] ids = new int[depth];
        for (NavDestination node = this; node != null; node = node.parent) {
            ids[--depth] = node.id;
        }
        return ids;
    }

    /** The id's resource name, or the number where it has none. */
    public static String getDisplayName(Context context, int id) {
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

    /** A deep link matched to a destination, with its arguments. */
    public static final class DeepLinkMatch {
        public NavDestination destination;
        public Bundle matchingArgs;
    }
}
