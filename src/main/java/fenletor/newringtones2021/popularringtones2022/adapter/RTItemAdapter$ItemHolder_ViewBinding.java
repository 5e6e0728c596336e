/*
 * Fills an RTItemAdapter.ItemHolder's view fields from its list row when ButterKnife.bind runs in
 * the holder's constructor. ButterKnife finds this class by the holder's binary name plus
 * "_ViewBinding". Every field is required: a missing id or a mismatched view type makes Utils
 * throw an IllegalStateException that quotes the field label.
 */
package fenletor.newringtones2021.popularringtones2022.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenletor.newringtones2021.popularringtones2022.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.jackandphantom.circularprogressbar.CircleProgressbar;

public class RTItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  public RTItemAdapter$ItemHolder_ViewBinding(RTItemAdapter.ItemHolder holder, View view) {
    holder.layout_body = Utils.findRequiredViewAsType(view, R.id.layout_body, "field 'layout_body'", RelativeLayout.class);
    holder.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.tv_count = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tv_count'", TextView.class);
    holder.btn_audio_progress = Utils.findRequiredViewAsType(view, R.id.btn_audio_progress, "field 'btn_audio_progress'", CircleProgressbar.class);
    holder.btn_play_pause = Utils.findRequiredViewAsType(view, R.id.btn_play_pause, "field 'btn_play_pause'", ImageView.class);
    holder.audio_loading = Utils.findRequiredViewAsType(view, R.id.audio_loading, "field 'audio_loading'", SpinKitView.class);
    holder.btn_menu = Utils.findRequiredViewAsType(view, R.id.btn_menu, "field 'btn_menu'", ImageView.class);
    // Both ad views are required lookups, so the list row layout must provide adViewBanner and
    // layout_ads_content even though binding later hides the ad container.
    holder.adViewBanner = Utils.findRequiredViewAsType(view, R.id.adViewBanner, "field 'adViewBanner'", AdView.class);
    holder.layout_ads_content = Utils.findRequiredViewAsType(view, R.id.layout_ads_content, "field 'layout_ads_content'", LinearLayout.class);
  }

  // Nothing is released: the fields stay set for as long as their target lives.
  @Override
  public void unbind() {
  }
}
