package androidx.navigation;

/**
 * Stand-in for the navigation library's back stack entry: the destination shown.
 */
public final class NavBackStackEntry {
    public final NavDestination destination;

    public NavBackStackEntry(NavDestination destination) {
        this.destination = destination;
    }
}
