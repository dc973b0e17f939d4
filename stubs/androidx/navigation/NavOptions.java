package androidx.navigation;

/**
 * Stand-in for the navigation library's options: the destination to pop up to (b, -1 for none)
 * and whether it is popped too (c).
 */
public final class NavOptions {
    public int b = -1;
    public boolean c;
}
