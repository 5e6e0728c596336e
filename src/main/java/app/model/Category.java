/*
 * Plain data holder filled by AppHomeActivity.parseCategoriesFor; hidden is true only when the
 * JSON field hidden is 1.
 */
package app.model;

/**
 * One ringtone category from the server. type 1 categories are the ones the home bar shows.
 */
public class Category {
    public int id, type;
    public String key, title;
    public boolean hidden;

    public boolean isHidden() {
        return hidden;
    }

    public String getTitle() {
        return title;
    }
}
