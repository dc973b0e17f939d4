package c0;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for androidx.core's task stack builder, under the name the app calls: it collects
 * intents (a) and starts them as one task stack. The app's activities declare no parents, so an
 * intent's parent stack is the intent alone.
 */
public final class u_2 {
    public final ArrayList<Intent> a = new ArrayList<>();
    private final Context context;

    public u_2(Context context) {
        this.context = context;
    }

    public u_2 b(Intent intent) {
        a.add(intent);
        return this;
    }

    public void d() {
        context.startActivities(a.toArray(new Intent[0]));
    }
}
