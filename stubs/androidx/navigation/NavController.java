package androidx.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Stand-in for the navigation library's controller, with the members the app calls: it shows the
 * graph's fragment destinations in a container of a fragment manager and keeps their back stack.
 */
public class NavController {
    public final Context context;
    public final Activity activity;
    public NavGraph graph;
    public final ArrayDeque<NavBackStackEntry> backStack = new ArrayDeque<>();
    private final FragmentManager fragmentManager;
    private final int containerId;

    public NavController(Context context, FragmentManager fragmentManager, int containerId) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Reads the graph. Without a saved back stack it shows the start destination; with one it
     * takes the saved entries back, whose fragments the fragment manager restores itself.
     */
    public void setGraph(int graphResId, int[] backStackIds) {
        graph = NavGraph.inflate(context, graphResId);
        if (backStackIds == null) {
            navigate(graph.findNode(graph.startDestinationId), null, null, null);
            return;
        }
        for (int id : backStackIds) {
            backStack.add(new NavBackStackEntry(graph.findNode(id)));
        }
    }

    public int[] backStackIds() {
        int[] ids = new int[backStack.size()];
        int i = 0;
        for (NavBackStackEntry entry : backStack) {
            ids[i++] = entry.destination.id;
        }
        return ids;
    }

    /** No listeners here, so true while a destination is shown. */
    public boolean dispatchOnDestinationChanged() {
        return !backStack.isEmpty();
    }

    /** The graph itself or one of its destinations. */
    public NavDestination findDestination(int destinationId) {
        if (graph == null || graph.id == destinationId) {
            return graph;
        }
        return graph.findNode(destinationId);
    }

    /** The destination shown, or null. */
    public NavDestination getCurrentDestination() {
        return backStack.isEmpty() ? null : backStack.getLast().destination;
    }

    public int getDestinationCountOnBackStack() {
        return backStack.size();
    }

    /** Shows the destination's fragment; every destination after the first can be popped. */
    public void navigate(NavDestination destination, Bundle args, NavOptions navOptions, Object extras) {
        // navOptions and extras are ignored here, so popUpTo, single-top and transition options
        // have no effect, unlike the library's NavController, which applies them when it
        // navigates.
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(), destination.className);
        fragment.setArguments(args);
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment);
        if (!backStack.isEmpty()) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
        backStack.add(new NavBackStackEntry(destination));
    }

    /** Pops the destination shown. */
    public boolean popBackStack() {
        return !backStack.isEmpty() && popBackStackInternal(getCurrentDestination().id, true) && dispatchOnDestinationChanged();
    }

    /**
     * Pops every destination above the given one, and that one too when inclusive. False when it
     * is not on the back stack or nothing was popped.
     */
    public boolean popBackStackInternal(int destinationId, boolean inclusive) {
        int above = 0;
        for (Iterator<NavBackStackEntry> it = backStack.descendingIterator(); it.hasNext(); above++) {
            if (it.next().destination.id == destinationId) {
                int pops = inclusive ? above + 1 : above;
                for (int i = 0; i < pops; i++) {
                    backStack.removeLast();
                    fragmentManager.popBackStack();
                }
                return pops > 0;
            }
        }
        return false;
    }
}
