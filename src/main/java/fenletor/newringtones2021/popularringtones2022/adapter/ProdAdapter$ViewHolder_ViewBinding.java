/*
 * Fills a ProdAdapter.ViewHolder's view fields from its card view. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's binary class name plus "_ViewBinding" and
 * calls this constructor, so the class name must keep that form. Each field is looked up by
 * resource id and checked against the field's type. A missing view or a wrong type makes Utils
 * throw an IllegalStateException whose message quotes the field label.
 */
package fenletor.newringtones2021.popularringtones2022.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import fenletor.newringtones2021.popularringtones2022.R;
import fenletor.newringtones2021.popularringtones2022.visualizer.LineBarVisualizer;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.taishi.library.Indicator;

public class ProdAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder's constructor uses these fields right after binding, to attach click listeners and
   * set the visualizer colour, so every lookup here has to succeed first.
   */
  public ProdAdapter$ViewHolder_ViewBinding(ProdAdapter.ViewHolder holder, View view) {
    holder.layout_body = Utils.findRequiredViewAsType(view, R.id.layout_body, "field 'layout_body'", FrameLayout.class);
    holder.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    holder.btn_share = Utils.findRequiredViewAsType(view, R.id.btn_share, "field 'btn_share'", ImageButton.class);
    holder.btn_audio_progress = Utils.findRequiredViewAsType(view, R.id.btn_audio_progress, "field 'btn_audio_progress'", CircleProgressbar.class);
    holder.btn_play_pause = Utils.findRequiredViewAsType(view, R.id.btn_play_pause, "field 'btn_play_pause'", ImageButton.class);
    holder.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.btn_fav = Utils.findRequiredViewAsType(view, R.id.btn_fav, "field 'btn_fav'", ImageButton.class);
    holder.btn_download = Utils.findRequiredViewAsType(view, R.id.btn_download, "field 'btn_download'", ImageButton.class);
    holder.visualizer = Utils.findRequiredViewAsType(view, R.id.visualizer, "field 'visualizer'", LineBarVisualizer.class);
    holder.audio_loading = Utils.findRequiredViewAsType(view, R.id.audio_loading, "field 'audio_loading'", SpinKitView.class);
    // The banner is required like every other view, so the card layout must contain it even for
    // rows that never show an ad.
    holder.adViewBanner = Utils.findRequiredViewAsType(view, R.id.adViewBanner, "field 'adViewBanner'", AdView.class);
    holder.music_indicator = Utils.findRequiredViewAsType(view, R.id.music_indicator, "field 'music_indicator'", Indicator.class);
  }

  // Nothing is released: the fields stay set for as long as their target lives.
  @Override
  public void unbind() {
  }
}
