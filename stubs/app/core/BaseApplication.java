package app.core;

import android.app.Application;

/**
 * Stand-in for the app framework's base application, which this project does not ship. It keeps
 * what the app configures before onCreate and does nothing more with it.
 */
public class BaseApplication extends Application {
    public Class<?> mainActivityClass;
    public int level;
    public int iconRes;
    public Config.Settings settings;
}
