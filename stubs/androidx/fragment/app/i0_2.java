package androidx.fragment.app;

import android.content.Intent;

/**
 * Stand-in for the navigation library's deep link request, under the name the app calls: it
 * carries the intent that asks for a destination.
 */
public final class i0_2 {
    public final Intent intent;

    public i0_2(Intent intent) {
        this.intent = intent;
    }
}
