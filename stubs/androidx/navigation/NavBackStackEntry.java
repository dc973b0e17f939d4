package androidx.navigation;

/**
 * Stand-in for the navigation library's back stack entry: the destination (a) shown.
 */
public final class NavBackStackEntry {
    public final NavDestination a;

    public NavBackStackEntry(NavDestination a) {
        this.a = a;
    }
}
