package androidx.navigation;

import android.os.Bundle;

/**
 * Stand-in for the navigation library's action: its destination id (a), options (b) and default
 * arguments (c). The app's graph has none.
 */
public final class NavAction {
    public int a;
    public NavOptions b;
    public Bundle c;
}
