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
 * Stand-in for the navigation library's controller, under the member names the app calls: it
 * shows the graph's fragment destinations in a container of a fragment manager and keeps their
 * back stack (h). Context (a_5), activity (b) and graph (d) are the library's fields.
 */
public class NavController {
    public final Context a_5;
    public final Activity b;
    public NavGraph d;
    public final ArrayDeque<NavBackStackEntry> h = new ArrayDeque<>();
    private final FragmentManager fragmentManager;
    private final int containerId;

    public NavController(Context context, FragmentManager fragmentManager, int containerId) {
        this.a_5 = context;
        this.b = context instanceof Activity ? (Activity) context : null;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Reads the graph. Without a saved back stack it shows the start destination; with one it
     * takes the saved entries back, whose fragments the fragment manager restores itself.
     */
    public void setGraph(int graphResId, int[] backStackIds) {
        d = NavGraph.inflate(a_5, graphResId);
        if (backStackIds == null) {
            e(d.findNode(d.n), null, null, null);
            return;
        }
        for (int id : backStackIds) {
            h.add(new NavBackStackEntry(d.findNode(id)));
        }
    }

    public int[] backStackIds() {
        int[] ids = new int[h.size()];
        int i = 0;
        for (NavBackStackEntry entry : h) {
            ids[i++] = entry.a.g;
        }
        return ids;
    }

    /** Notifies that the destination changed: no listeners here, so true while one is shown. */
    public boolean a() {
        return !h.isEmpty();
    }

    /** Finds a destination by id: the graph itself or one of its destinations. */
    public NavDestination b(int destinationId) {
        if (d == null || d.g == destinationId) {
            return d;
        }
        return d.findNode(destinationId);
    }

    /** The destination shown, or null. */
    public NavDestination c() {
        return h.isEmpty() ? null : h.getLast().a;
    }

    /** How many destinations are on the back stack. */
    public int d() {
        return h.size();
    }

    /** Shows the destination's fragment; every destination after the first can be popped. */
    public void e(NavDestination destination, Bundle args, NavOptions navOptions, Object extras) {
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(a_5.getClassLoader(), destination.className);
        fragment.setArguments(args);
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment);
        if (!h.isEmpty()) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
        h.add(new NavBackStackEntry(destination));
    }

    /** Pops the destination shown. */
    public boolean f() {
        return !h.isEmpty() && g(c().g, true) && a();
    }

    /**
     * Pops every destination above the given one, and that one too when inclusive. False when it
     * is not on the back stack or nothing was popped.
     */
    public boolean g(int destinationId, boolean inclusive) {
        int above = 0;
        for (Iterator<NavBackStackEntry> it = h.descendingIterator(); it.hasNext(); above++) {
            if (it.next().a.g == destinationId) {
                int pops = inclusive ? above + 1 : above;
                for (int i = 0; i < pops; i++) {
                    h.removeLast();
                    fragmentManager.popBackStack();
                }
                return pops > 0;
            }
        }
        return false;
    }
}
