package androidx.navigation;

import android.content.Intent;

/**
 * Stand-in for the navigation library's deep link request: it carries the intent that asks for a
 * destination.
 */
public final class NavDeepLinkRequest {
    public final Intent intent;

    public NavDeepLinkRequest(Intent intent) {
        this.intent = intent;
    }
}
