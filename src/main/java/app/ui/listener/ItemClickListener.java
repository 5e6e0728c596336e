/*
 * data arrives typed as Object, so implementers cast it to the row type they expect.
 */
package app.ui.listener;

/**
 * Reports a click on a list row: the row's data and its index.
 */
public interface ItemClickListener {
    void onItemClick(Object data, int index);
}
