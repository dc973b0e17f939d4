/*
 * Both bets start unlocked, because boolean fields default to false.
 */
package game;

/**
 * The balance and the two bets: each stake, and whether it is locked (put and taken from the
 * balance).
 */
public final class Wager {
    /**
     * balance is a double so that fractional payouts, such as 1.01 × 10 = 10.1, keep their
     * fraction.
     */
    public double balance;
    public int firstBet;
    public int secondBet;
    public boolean firstLocked;
    public boolean secondLocked;

    public Wager(double balance, int firstBet, int secondBet) {
        this.balance = balance;
        this.firstBet = firstBet;
        this.secondBet = secondBet;
    }
}
