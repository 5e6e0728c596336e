// Stand-in for a carousel widget: a RecyclerView that shows one card at a time in the centre
// (a linear layout manager plus a pager snap helper), scales the cards with an item
// transformer, and keeps an infinite adapter told which position is current.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    /** Listener for the carousel's scrolling; the app's listener overrides nothing. */
    public interface ScrollListener<T extends RecyclerView.ViewHolder> {
    }

    public final LinearLayoutManager layoutManager;
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    public ScaleTransformer itemTransformer;
    public final List<ScrollListener<?>> scrollListeners = new ArrayList<>();
    /** A position scrolled to that still has to be centred after the next layout. */
    private int pendingCentre = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Cards are laid out by a LinearLayoutManager and snapped by a PagerSnapHelper, and any
        // orientation given in the layout attributes is ignored; the library's view uses its own
        // DiscreteScrollLayoutManager and reads its orientation attribute.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setHasFixedSize(true);
        snapHelper.attachToRecyclerView(this);
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation == DSVOrientation.VERTICAL
                ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
    }

    /** Adds a scroll listener. */
    public void addScrollListener(ScrollListener<?> listener) {
        // Listeners are only stored and never called here, whereas the library calls them as a
        // scroll starts, goes on and ends.
        scrollListeners.add(listener);
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        applyTransformer();
    }

    /** An infinite adapter starts at its current position (the middle of its range). */
    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfiniteScrollAdapter && adapter.getItemCount() > 0) {
            scrollToPosition(((InfiniteScrollAdapter<?>) adapter).layoutManager.currentPosition);
        }
    }

    /** Shows the card at this position in the centre. */
    @Override
    public void scrollToPosition(int position) {
        pendingCentre = position;
        setCurrent(position);
        super.scrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pendingCentre != NO_POSITION) {
            View card = layoutManager.findViewByPosition(pendingCentre);
            if (card != null) {
                pendingCentre = NO_POSITION;
                int offset = distanceFromCentre(card);
                if (offset != 0) {
                    if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                        scrollBy(offset, 0);
                    } else {
                        scrollBy(0, offset);
                    }
                }
            }
        }
        applyTransformer();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyTransformer();
    }

    /** Records the current position, here and in an infinite adapter. */
    private void setCurrent(int position) {
        Adapter<?> adapter = getAdapter();
        if (adapter instanceof InfiniteScrollAdapter) {
            ((InfiniteScrollAdapter<?>) adapter).layoutManager.currentPosition = position;
        }
    }

    /** How far the card's centre is past the view's centre, in pixels. */
    private int distanceFromCentre(View card) {
        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            int viewCentre = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
            return (card.getLeft() + card.getRight()) / 2 - viewCentre;
        }
        int viewCentre = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        return (card.getTop() + card.getBottom()) / 2 - viewCentre;
    }

    /** Scales every card by its distance from the centre. */
    private void applyTransformer() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            int size = horizontal ? card.getWidth() : card.getHeight();
            if (size <= 0) {
                continue;
            }
            itemTransformer.transformItem(card, distanceFromCentre(card) / (float) size);
        }
    }
}
