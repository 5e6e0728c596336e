/*
 * Implementers dispatch on the action code and cast data, which arrives typed as Object.
 */
package app.ui.listener;

/**
 * Reports an action on a card: the item, its position and the action code (1 share, 2 play/pause,
 * 3 favorite, 4 download).
 */
public interface ItemStateListener {
    void onStateChanged(Object data, int position, int action);
}
