// Stand-in for the carousel library's infinite-scroll adapter: wraps an adapter and repeats its
// items without end (position % count), starting in the middle of the range.
package g.i.a;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class e_2<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    /** The wrapped adapter. */
    public final RecyclerView.Adapter<T> d;
    /** Where the carousel is. */
    public final Current e = new Current();

    public e_2(RecyclerView.Adapter<T> wrapped) {
        this.d = wrapped;
        e.C = startPosition();
        wrapped.registerAdapterDataObserver(new Forwarder());
    }

    /** The current adapter position: the card in the centre of the carousel. */
    public static class Current {
        public int C;
    }

    /** A position in the middle of the range that maps to the wrapped adapter's first item. */
    public int startPosition() {
        int count = d.getItemCount();
        if (count == 0) {
            return 0;
        }
        int middle = Integer.MAX_VALUE / 2;
        return middle - middle % count;
    }

    /** The wrapped adapter's position for this position. */
    public int d(int position) {
        int count = d.getItemCount();
        if (count == 0) {
            return 0;
        }
        return position % count;
    }

    @Override
    public int getItemCount() {
        return d.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        return d.getItemViewType(d(position));
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return d.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        d.onBindViewHolder(holder, d(position));
    }

    @Override
    public void onBindViewHolder(T holder, int position, List<Object> payloads) {
        d.onBindViewHolder(holder, d(position), payloads);
    }

    @Override
    public void onViewRecycled(T holder) {
        d.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(T holder) {
        d.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(T holder) {
        d.onViewDetachedFromWindow(holder);
    }

    @Override
    public boolean onFailedToRecycleView(T holder) {
        return d.onFailedToRecycleView(holder);
    }

    /**
     * Passes the wrapped adapter's changes on: a changed item is rebound wherever it is near the
     * current position (one round before, this round, one round after); anything else redraws all.
     */
    private class Forwarder extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            if (e.C == 0) {
                e.C = startPosition();
            }
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onItemRangeChanged(positionStart, itemCount, null);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            int count = d.getItemCount();
            if (count == 0) {
                notifyDataSetChanged();
                return;
            }
            int roundStart = e.C - d(e.C);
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
