/*
 * A plain mutable holder of display values: six texts, a countdown progress and two button
 * colours. Only the texts have setters, so countdown and the colours are written through the
 * public fields.
 */
package app.ui.overlay;

/**
 * What the game screen shows over the game view: the handler fills it every tick and the binding
 * shows it.
 */
public final class Overlay {
    public String statusText;
    public String firstBetText;
    public String secondBetText;
    public String balanceText;
    public String firstButtonText;
    public String secondButtonText;
    public int countdown;
    /**
     * Colours are packed ARGB ints; the binding passes them to setBackgroundColor unchanged.
     */
    public int firstButtonColor;
    public int secondButtonColor;

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setFirstBetText(String firstBetText) {
        this.firstBetText = firstBetText;
    }

    public void setSecondBetText(String secondBetText) {
        this.secondBetText = secondBetText;
    }

    public void setBalanceText(String balanceText) {
        this.balanceText = balanceText;
    }

    public void setFirstButtonText(String firstButtonText) {
        this.firstButtonText = firstButtonText;
    }

    public void setSecondButtonText(String secondButtonText) {
        this.secondButtonText = secondButtonText;
    }
}
