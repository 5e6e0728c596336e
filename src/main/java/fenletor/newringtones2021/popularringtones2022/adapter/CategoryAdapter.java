/*
 * Shows a filtered list of categories as text buttons, one row per category, and passes taps to an
 * ItemClickListener. Both the constructor and setItems run the incoming list through filter. The
 * result of filter depends on layoutType, so layoutType has to be set before filter is called.
 * onBindViewHolder writes each title in upper case and marks a row selected when its id equals
 * selectedId. setSelectedId changes that id and rebinds every row.
 */
package fenletor.newringtones2021.popularringtones2022.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenletor.newringtones2021.popularringtones2022.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.listener.ItemClickListener;
import app.model.Category;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ItemClickListener listener;
    public ArrayList<Category> items;
    public int selectedId;
    public int layoutType = 1;

    public CategoryAdapter(Context context, ArrayList<Category> items, int layoutType, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        // This assignment must come before the filter call on the next line, because filter reads
        // layoutType to decide which categories stay.
        this.layoutType = layoutType;
        this.items = filter(items);
    }

    /**
     * Builds and returns a new list, leaving the input unchanged; the input must not be null
     * because the loop iterates it. With layoutType 1, only visible categories of type 1 stay.
     * With any other layoutType, every visible category stays except one whose key equals
     * "Top_Downloads" ignoring case; a null key is kept. Example: a visible type-2 category keyed
     * "TOP_DOWNLOADS" is dropped under layout 1 by its type and under layout 2 by its key.
     */
    public final ArrayList<Category> filter(ArrayList<Category> items) {
        ArrayList<Category> filter = new ArrayList<>();
        for(Category category:items) {
            if(layoutType == 1 && !category.isHidden() && category.type == 1
                    || layoutType != 1 && !category.isHidden() && !(category.key != null && category.key.equalsIgnoreCase("Top_Downloads"))) {
                filter.add(category);
            }
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only layoutType 2 selects the second row layout; every other value falls back to the
        // default one.
        if(layoutType == 2) {
            return new ItemHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.category_item_2, viewGroup, false));
        } else {
            return new ItemHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.category_item, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof ItemHolder) {
            Category category = items.get(position);
            ItemHolder holder = (ItemHolder) viewHolder;
            holder.item = category;
            holder.position = position;
            holder.btn_category.setText(category.getTitle().toUpperCase());
            holder.btn_category.setSelected(selectedId == category.id);
        }
    }

    /**
     * A null selection stores -1, so no row shows as selected unless some category has id -1.
     * notifyDataSetChanged rebinds every row, so the old and new selections both redraw.
     */
    public void setSelectedId(Category selectedItem) {
        selectedId = (selectedItem != null? selectedItem.id:-1);
        notifyDataSetChanged();
    }

    public void setItems(ArrayList<Category> items) {
        this.items = filter(items);
        notifyDataSetChanged();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.btn_category) public TextView btn_category;

        public Category item;
        public int position;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            btn_category.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener a tap does nothing. The item and position reported are the ones
            // stored at the last bind.
            if(listener != null) {
                switch (view.getId()) {
                    case R.id.btn_category:
                        listener.onItemClick(item, position);
                        break;
                }
            }
        }
    }
}
