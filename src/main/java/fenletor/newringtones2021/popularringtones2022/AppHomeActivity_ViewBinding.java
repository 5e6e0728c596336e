/*
 * Fills the view fields of an AppHomeActivity from an inflated view tree: the constructor looks up
 * seventeen ids and writes each result into the field of the same name. ButterKnife.bind finds
 * this class by the target's class name plus _ViewBinding and calls its (target, View)
 * constructor, so binding must happen after the layout is in place. Each lookup throws
 * IllegalStateException, naming the field from its description string, if the id is absent or the
 * view has another type. The Unbinder holds no fields of its own.
 */
package fenletor.newringtones2021.popularringtones2022;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AppHomeActivity_ViewBinding implements Unbinder {

    /**
     * Lookups run in this fixed order inside the constructor, so a failure on one id stops the
     * rest and leaves every later field unset.
     */
    public AppHomeActivity_ViewBinding(AppHomeActivity appHomeActivity, View view) {
        appHomeActivity.et_search = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'et_search'", EditText.class);
        appHomeActivity.btn_menu = Utils.findRequiredViewAsType(view, R.id.btn_menu, "field 'btn_menu'", ImageButton.class);
        appHomeActivity.tv_error = Utils.findRequiredViewAsType(view, R.id.tv_error, "field 'tv_error'", TextView.class);
        appHomeActivity.layout_body = Utils.findRequiredViewAsType(view, R.id.layout_body, "field 'layout_body'", LinearLayout.class);
        appHomeActivity.layout_content_1 = Utils.findRequiredViewAsType(view, R.id.layout_content_1, "field 'layout_content_1'", LinearLayout.class);
        appHomeActivity.layout_content_2 = Utils.findRequiredViewAsType(view, R.id.layout_content_2, "field 'layout_content_2'", LinearLayout.class);
        appHomeActivity.layout_content_3 = Utils.findRequiredViewAsType(view, R.id.layout_content_3, "field 'layout_content_3'", LinearLayout.class);
        appHomeActivity.layout_content_4 = Utils.findRequiredViewAsType(view, R.id.layout_content_4, "field 'layout_content_4'", LinearLayout.class);
        appHomeActivity.tv_top_category = Utils.findRequiredViewAsType(view, R.id.tv_top_category, "field 'tv_top_category'", TextView.class);
        appHomeActivity.tv_count_down = Utils.findRequiredViewAsType(view, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
        // The five RecyclerView fields receive only the views here; adapters and layout managers
        // are not set by this binding.
        appHomeActivity.rv_list_category = Utils.findRequiredViewAsType(view, R.id.rv_list_category, "field 'rv_list_category'", RecyclerView.class);
        appHomeActivity.rv_list_top = Utils.findRequiredViewAsType(view, R.id.rv_list_top, "field 'rv_list_top'", RecyclerView.class);
        appHomeActivity.rv_list_item_by_category = Utils.findRequiredViewAsType(view, R.id.rv_list_item_by_category, "field 'rv_list_item_by_category'", RecyclerView.class);
        appHomeActivity.rv_list_collection = Utils.findRequiredViewAsType(view, R.id.rv_list_collection, "field 'rv_list_collection'", RecyclerView.class);
        appHomeActivity.rv_list_premium = Utils.findRequiredViewAsType(view, R.id.rv_list_premium, "field 'rv_list_premium'", RecyclerView.class);
        appHomeActivity.layout_controllers = Utils.findRequiredViewAsType(view, R.id.layout_controllers, "field 'layout_controllers'", LinearLayout.class);
        appHomeActivity.seek_bar = Utils.findRequiredViewAsType(view, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
    }

    // Nothing is released: the fields stay set for as long as their target lives.
    @Override
    public void unbind() {
    }
}
