package fenletor.newringtones2021.popularringtones2022.adapter;

import android.view.View;
import android.widget.TextView;

import fenletor.newringtones2021.popularringtones2022.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Wires btn_category to the view with id btn_category in the inflated item layout.
 */
public class CategoryAdapter$ItemHolder_ViewBinding implements Unbinder {
  public CategoryAdapter$ItemHolder_ViewBinding(CategoryAdapter.ItemHolder holder, View view) {
    holder.btn_category = Utils.findRequiredViewAsType(view, R.id.btn_category, "field 'btn_category'", TextView.class);
  }

  // Nothing is released: the fields stay set for as long as their target lives.
  @Override
  public void unbind() {
  }
}
