package app.core;

/**
 * Stand-in for the app framework's configuration, which this project does not ship.
 */
public final class Config {
    /**
     * Keeps the three settings texts and the flags it is given.
     */
    public static final class Settings {
        public final String first;
        public final String second;
        public final String third;
        public final Flags flags;

        public Settings(String first, String second, String third, Flags flags) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.flags = flags;
        }
    }
}
