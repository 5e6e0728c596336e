// Stand-in for the carousel library's infinite-scroll adapter: wraps an adapter and repeats its
// items without end (position % count), starting in the middle of the range.
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    /** The wrapped adapter. */
    public final RecyclerView.Adapter<T> wrapped;
    /** Where the carousel is. */
    public final DiscreteScrollLayoutManager layoutManager = new DiscreteScrollLayoutManager();

    /**
     * A public constructor, where the library builds this adapter through its static wrap method.
     */
    public InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        layoutManager.currentPosition = startPosition();
        wrapped.registerAdapterDataObserver(new Forwarder());
    }

    /** A position in the middle of the range that maps to the wrapped adapter's first item. */
    public int startPosition() {
        int count = wrapped.getItemCount();
        if (count == 0) {
            return 0;
        }
        int middle = Integer.MAX_VALUE / 2;
        return middle - middle % count;
    }

    /** The wrapped adapter's position for this position. */
    public int getRealPosition(int position) {
        int count = wrapped.getItemCount();
        if (count == 0) {
            return 0;
        }
        return position % count;
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public void onBindViewHolder(T holder, int position, List<Object> payloads) {
        wrapped.onBindViewHolder(holder, getRealPosition(position), payloads);
    }

    @Override
    public void onViewRecycled(T holder) {
        wrapped.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(T holder) {
        wrapped.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(T holder) {
        wrapped.onViewDetachedFromWindow(holder);
    }

    @Override
    public boolean onFailedToRecycleView(T holder) {
        return wrapped.onFailedToRecycleView(holder);
    }

    /**
     * Passes the wrapped adapter's changes on: a changed item is rebound wherever it is near the
     * current position (one round before, this round, one round after); anything else redraws all.
     */
    private class Forwarder extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            if (layoutManager.currentPosition == 0) {
                layoutManager.currentPosition = startPosition();
            }
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onItemRangeChanged(positionStart, itemCount, null);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            int count = wrapped.getItemCount();
            if (count == 0) {
                notifyDataSetChanged();
                return;
            }
            int roundStart = layoutManager.currentPosition - getRealPosition(layoutManager.currentPosition);
            for (int round = -1; round <= 1; round++) {
                long start = (long) roundStart + (long) round * count + positionStart;
                if (start < 0 || start + itemCount > Integer.MAX_VALUE) {
                    continue;
                }
                notifyItemRangeChanged((int) start, itemCount, payload);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }
}
