/*
 * Shows the home list of ringtones, one row per item with name, duration and a play control, and
 * sends taps to AppHomeActivity. A row or play tap starts playback at that position, and a menu
 * tap opens details. Unlike ProdAdapter, each bind draws the play control from the item's own
 * playState and progress. New playback states therefore reach the screen either through item
 * updates followed by a rebind, or through a holder's updatePlayState. The constructor also
 * creates a banner AdView, starts loading it and routes its events to a BannerAdListener that
 * holds this adapter.
 */
package fenletor.newringtones2021.popularringtones2022.adapter;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;
import fenletor.newringtones2021.popularringtones2022.R;
import fenletor.newringtones2021.popularringtones2022.utility.AppUtils;
import fenletor.newringtones2021.popularringtones2022.utility.BubbleTextGetter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jackandphantom.circularprogressbar.CircleProgressbar;

import app.decor.AdapterRefreshTask;
import app.decor.BannerAdListener;
import app.model.PlayState;
import app.model.RingtoneItem;

import java.util.ArrayList;

public class RTItemAdapter extends RecyclerView.Adapter implements BubbleTextGetter {
    public AppHomeActivity activity;
    public ArrayList<RingtoneItem> items;
    /**
     * Holds the holder of the row last tapped for playback; it is set just before playItemAt is
     * called.
     */
    public ItemHolder pressedHolder;
    /**
     * A value of -1 means no row is selected; it is reset to -1 whenever the list is replaced.
     */
    public int selectedPosition;
    public int adStyle;
    public AdView adView;

    public RTItemAdapter(AppHomeActivity activity, ArrayList<RingtoneItem> items, int adStyle) {
        this.activity = activity;
        this.items = items;
        this.adStyle = adStyle;
        selectedPosition = -1;
        adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(activity.getString(R.string.banner_home_footer));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new BannerAdListener(this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        RingtoneItem item = items.get(position);

        holder.position = position;
        holder.tv_name.setText(item.title);
        holder.tv_count.setText(AppUtils.formatDuration(holder.tv_count.getContext(), item.duration));

        // Stripes the rows: even positions get a faint translucent white tint and odd positions a
        // fully transparent one. Both cases set a background, so a recycled row never keeps the
        // wrong stripe.
        holder.layout_body.setBackground(position%2==0?new ColorDrawable(0x20ffffff):new ColorDrawable(0x00ffffff));

        // Hiding all three controls before choosing one clears whatever a recycled holder showed.
        // PLAYING shows the pause icon with the ring at item.progress, LOADING shows only the
        // spinner, and any other state shows the play-list icon.
        holder.btn_play_pause.setVisibility(View.INVISIBLE);
        holder.btn_audio_progress.setVisibility(View.INVISIBLE);
        holder.audio_loading.setVisibility(View.INVISIBLE);

        if(item.playState == PlayState.PLAYING) {
            holder.btn_play_pause.setVisibility(View.VISIBLE);
            holder.btn_audio_progress.setVisibility(View.VISIBLE);
            holder.btn_audio_progress.setProgress(item.progress);
            holder.btn_play_pause.setImageResource(R.drawable.pause_ic);
        } else if(item.playState == PlayState.LOADING) {
            holder.audio_loading.setVisibility(View.VISIBLE);
        } else {
            holder.btn_play_pause.setVisibility(View.VISIBLE);
            holder.btn_play_pause.setImageResource(R.drawable.play_list_ic);
        }

        if(holder.adViewBanner != null) {
            boolean showAd;
            switch (adStyle) {
                case 0:
                case 1:
                    showAd = (position > 0 && position % 7 == 0 || getItemCount() > 8);
                    break;

                case 2:
                case 3:
                    showAd = (position > 0 && position % 5 == 0 || getItemCount() > 6);
                    break;

                default:
                    showAd = true;
                    break;
            }

            if(!showAd) {
                getItemCount();
            }
            // the inline ad container is hidden in every case
            holder.layout_ads_content.setVisibility(View.GONE);
        }
    }

    /**
     * Schedules an AdapterRefreshTask for this adapter 20 ms later on a Handler tied to the
     * calling thread's Looper, so that thread must have one, as the main thread does for clicks.
     * Details open at once, before that task runs.
     */
    public final void showMenu(int position) {
        new Handler().postDelayed(new AdapterRefreshTask(this), 20);
        activity.openDetails(position);
    }

    /**
     * Notifies the previous selection, if any, and the new position so both rows rebind; for
     * example, moving from 3 to 7 rebinds rows 3 and 7. A failure in either notification is
     * printed and swallowed, and selectedPosition is updated either way.
     */
    public void selectItem(int position) {
        try {
            if(selectedPosition>-1) {
                notifyItemChanged(selectedPosition);
            }

            notifyItemChanged(position);
        } catch(Exception e) {
            e.printStackTrace();
        }
        selectedPosition = position;
    }

    /**
     * A null list is accepted; getItemCount then reports 0.
     */
    public void setItems(ArrayList<RingtoneItem> items) {
        this.items = items;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0:items.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.layout_body) public RelativeLayout layout_body;
        @BindView(R.id.tv_name) public TextView tv_name;
        @BindView(R.id.tv_count) public TextView tv_count;
        @BindView(R.id.btn_audio_progress) public CircleProgressbar btn_audio_progress;
        @BindView(R.id.btn_play_pause) public ImageView btn_play_pause;
        @BindView(R.id.audio_loading) public SpinKitView audio_loading;
        @BindView(R.id.btn_menu) public ImageView btn_menu;
        @BindView(R.id.adViewBanner) public AdView adViewBanner;
        @BindView(R.id.layout_ads_content) public LinearLayout layout_ads_content;

        public int position;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            layout_body.setOnClickListener(this);
            btn_play_pause.setOnClickListener(this);
            btn_menu.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.layout_body:
                case R.id.btn_play_pause:
                    pressedHolder = this;
                    // Playback uses getBindingAdapterPosition, the row's current place in the
                    // adapter, which is NO_POSITION (-1) while an update is still pending. The
                    // menu instead uses the position stored at the last bind.
                    activity.playItemAt(getBindingAdapterPosition());
                    break;
                case R.id.btn_menu:
                    showMenu(position);
                    break;
            }
        }

        /**
         * Uses the same visibility rules as onBindViewHolder, but on this holder only. A progress
         * of -1 leaves the ring value unchanged, so callers can switch state without moving the
         * ring.
         */
        public void updatePlayState(PlayState playState, int progress) {
            btn_play_pause.setVisibility(View.INVISIBLE);
            btn_audio_progress.setVisibility(View.INVISIBLE);
            audio_loading.setVisibility(View.INVISIBLE);

            if(playState == PlayState.PLAYING) {
                btn_play_pause.setVisibility(View.VISIBLE);
                btn_audio_progress.setVisibility(View.VISIBLE);
                if(progress>-1)
                    btn_audio_progress.setProgress(progress);
                btn_play_pause.setImageResource(R.drawable.pause_ic);
            } else if(playState == PlayState.LOADING) {
                audio_loading.setVisibility(View.VISIBLE);
            } else {
                btn_play_pause.setVisibility(View.VISIBLE);
                btn_play_pause.setImageResource(R.drawable.play_list_ic);
            }
        }
    }
}
