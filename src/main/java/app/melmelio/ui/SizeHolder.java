package app.melmelio.ui;

/**
 * Simple holder class to store for each row an integer
 * that will be displayed
 */
public class SizeHolder {

    /**
     * The drawable resource id that the adapters show.
     */
    public int resId;

    public SizeHolder(int resId) {
        this.resId = resId;
    }
}
