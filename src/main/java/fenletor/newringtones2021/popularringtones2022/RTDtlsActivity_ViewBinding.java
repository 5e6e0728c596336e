/*
 * Fills the two view fields of RTDtlsActivity from a layout: item_picker as a DiscreteScrollView
 * and scroll_view_bottom as a ScrollView, both looked up by id under the given root view.
 */
package fenletor.newringtones2021.popularringtones2022;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class RTDtlsActivity_ViewBinding implements Unbinder {
  /**
   * Throws if either id is missing or has another type.
   */
  public RTDtlsActivity_ViewBinding(RTDtlsActivity target, View source) {
    target.item_picker = Utils.findRequiredViewAsType(source, R.id.item_picker, "field 'item_picker'", DiscreteScrollView.class);
    target.scroll_view_bottom = Utils.findRequiredViewAsType(source, R.id.scroll_view_bottom, "field 'scroll_view_bottom'", ScrollView.class);
  }

  // Nothing is released: the fields stay set for as long as their target lives.
  @Override
  public void unbind() {
  }
}
