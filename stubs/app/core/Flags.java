package app.core;

/**
 * Stand-in for the app framework's flags, which this project does not ship.
 */
public final class Flags {
    public static final byte DEFAULT = 0;

    public final byte value;

    /**
     * The defaults constructor: when bit 0 of defaults is set, the default value is taken instead
     * of the given one.
     */
    public Flags(byte value, int defaults) {
        this.value = (defaults & 1) != 0 ? DEFAULT : value;
    }
}
