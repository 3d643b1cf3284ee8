package app.melmelio.ui;

/**
 * Simple holder class to store for each row an integer
 * that will be displayed
 */
public class SizeHolder {

    /**
     * The adapters use this value as a drawable resource id.
     */
    public int size;

    public SizeHolder(int size) {
        this.size = size;
    }
}
