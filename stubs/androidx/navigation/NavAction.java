package androidx.navigation;

import android.os.Bundle;

/**
 * Stand-in for the navigation library's action: its destination id, options and default
 * arguments. The app's graph has none.
 */
public final class NavAction {
    public int destinationId;
    public NavOptions navOptions;
    public Bundle defaultArguments;
}
