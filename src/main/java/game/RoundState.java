/*
 * A round starts in phase 1 with a multiplier of 1.0.
 */
package game;

/**
 * Phase 1 waits (counting down), 2 climbs, 3 cruises, 4 flies away; the multiplier grows while
 * flying.
 */
public final class RoundState {
    public int phase = 1;
    public int countdown;
    public double multiplier = 1d;
}
