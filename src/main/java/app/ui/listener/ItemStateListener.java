package app.ui.listener;

/**
 * Reports an action on a card. ProdAdapter calls it as onStateChanged(item, position, code), so
 * action receives the position and index the code (1 share, 2 play/pause, 3 favorite, 4 download).
 */
public interface ItemStateListener {
    void onStateChanged(Object data, int action, int index);
}
