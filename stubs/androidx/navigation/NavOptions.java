package androidx.navigation;

/**
 * Stand-in for the navigation library's options: the destination to pop up to (-1 for none) and
 * whether it is popped too.
 */
public final class NavOptions {
    public int popUpTo = -1;
    public boolean popUpToInclusive;
}
