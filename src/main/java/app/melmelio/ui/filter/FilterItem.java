package app.melmelio.ui.filter;

/**
 * A filter in the editor's list: its thumbnail drawable and its name.
 */
public class FilterItem {
    public int thumbnail;
    public String name;

    public FilterItem(int thumbnail, String name) {
        this.thumbnail = thumbnail;
        this.name = name;
    }
}
