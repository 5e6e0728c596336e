// Stand-in for the carousel library's layout manager; here it only keeps the current adapter
// position: the card in the centre of the carousel.
package com.yarolegovich.discretescrollview;

/**
 * A plain field holder, whereas the library's class is a RecyclerView layout manager.
 */
public class DiscreteScrollLayoutManager {
    public int currentPosition;
}
