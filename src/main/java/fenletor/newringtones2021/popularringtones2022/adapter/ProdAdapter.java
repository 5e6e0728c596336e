/*
 * Lists ringtone cards, each with name, duration, favorite and download buttons and a play
 * control, and passes taps to an ItemStateListener as numeric codes. Playback feedback goes to one
 * holder, playingHolder, which a play/pause tap records. setPlayState and updateProgress change
 * that holder's views only when its bound position matches the position given; other positions get
 * no update. refreshItem either rebinds that holder directly or asks RecyclerView to rebind the
 * row. The favorite toggle is handled here: the flag flips, is written through
 * DownloadDatabaseHelper, and only then is the listener told.
 */
package fenletor.newringtones2021.popularringtones2022.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenletor.newringtones2021.popularringtones2022.R;
import fenletor.newringtones2021.popularringtones2022.utility.AppUtils;
import fenletor.newringtones2021.popularringtones2022.visualizer.LineBarVisualizer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.taishi.library.Indicator;

import app.db.DownloadDatabaseHelper;
import app.ui.listener.ItemStateListener;
import app.model.PlayState;
import app.model.RingtoneItem;

import java.util.List;

public class ProdAdapter extends RecyclerView.Adapter {
    public Context context;
    public ItemStateListener listener;
    public List<RingtoneItem> items;
    /**
     * Holds the holder whose play/pause button was tapped last; it stays null until the first such
     * tap. Holders are recycled, so its position field, not the reference itself, decides whether
     * it still shows a given row.
     */
    public ViewHolder playingHolder;
    // index of the item RTDtlsActivity opened on; stored, not read here
    public int selectedIndex;

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * Positions at or past the item count are ignored, and any exception is printed and swallowed.
     * This path changes only visibility and icons, so the progress ring keeps its current value.
     */
    public void setPlayState(int position, PlayState playState) {
        try {
            if(getItemCount()>position) {
                RingtoneItem item = items.get(position);
                if(playingHolder != null) {
                    if(playingHolder.position == position) {
                        playingHolder.updatePlayState(playState);
                    }
                }
            }
        } catch(Exception e) { e.printStackTrace(); }
    }

    /**
     * Uses the same guard as setPlayState but goes through applyPlayState, so the progress value
     * is written too; passing -1 leaves the ring as it is.
     */
    public void updateProgress(int position, PlayState playState, int progress) {
        try {
            if(getItemCount()>position) {
                RingtoneItem item = items.get(position);
                if(playingHolder != null) {
                    if(playingHolder.position == position) {
                        playingHolder.applyPlayState(playingHolder, item, playState, progress);
                    }
                }
            }
        } catch(Exception e) { e.printStackTrace(); }
    }

    /**
     * A matching playing holder is rebound in place with bind, which also resets its play control
     * to NONE. Any other row goes through notifyItemChanged, which runs onBindViewHolder for it
     * later.
     */
    public void refreshItem(int index) {
        try {
            if(getItemCount()>index) {
                RingtoneItem item = items.get(index);
                if(playingHolder != null && playingHolder.position == index) {
                    playingHolder.bind(item, index);
                } else {
                    notifyItemChanged(index);
                }
            }
        } catch(Exception e) { e.printStackTrace(); }
    }

    /**
     * items must not be null. Its size is read here, and getItemCount has no null check.
     */
    public ProdAdapter(Context context, List<RingtoneItem> items, ItemStateListener listener){
        this.context = context;
        this.items = items;
        this.listener = listener;
        System.out.println("Data list count "+items.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        RingtoneItem item = items.get(position);
        // Ad rows only reveal the banner; the holder still takes the row's item and position, so a
        // recycled holder no longer acts for the ringtone it showed before.
        if(item.showAd){
            viewHolder.item = item;
            viewHolder.position = position;
            viewHolder.adViewBanner.setVisibility(View.VISIBLE);
        } else {
            // Hiding the banner here undoes the VISIBLE state left behind when this holder last
            // showed an ad row.
            viewHolder.adViewBanner.setVisibility(View.GONE);
            viewHolder.bind(item, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getPosition(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.layout_body) public FrameLayout layout_body;
        @BindView(R.id.tv_time) public TextView tv_time;
        @BindView(R.id.btn_share) public ImageButton btn_share;
        @BindView(R.id.btn_audio_progress) public CircleProgressbar btn_audio_progress;
        @BindView(R.id.btn_play_pause) public ImageButton btn_play_pause;
        @BindView(R.id.tv_name) public TextView tv_name;
        @BindView(R.id.btn_fav) public ImageButton btn_fav;
        @BindView(R.id.btn_download) public ImageButton btn_download;
        @BindView(R.id.audio_loading) public SpinKitView audio_loading;
        @BindView(R.id.adViewBanner) public AdView adViewBanner;
        @BindView(R.id.music_indicator) public Indicator music_indicator;

        public int position;
        @BindView(R.id.visualizer) public LineBarVisualizer visualizer;
        public RingtoneItem item;

        /**
         * Fills the card from the item, and the play control always starts in the NONE state, so a
         * recycled holder never keeps the pause icon of the row it showed before. The download
         * button shows the delete icon for a downloaded item and the download icon otherwise.
         */
        public void bind(RingtoneItem item, int position) {
            this.item = item;
            this.position = position;

            tv_name.setText(item.title);
            tv_time.setText(AppUtils.formatDuration(context, item.duration));
            btn_fav.setSelected(this.item.isFavorite());
            btn_download.setImageResource((this.item.isDownloaded()? R.drawable.delete_ic:R.drawable.download_ic));
            updatePlayState(PlayState.NONE);

            if(visualizer != null) {
                visualizer.invalidate();
            }
        }

        /**
         * Hides all three controls first, then shows one combination. PLAYING shows play/pause
         * with the pause icon plus the progress ring. LOADING shows only the spinner. Any other
         * state, including NONE, shows the play icon. The music indicator is visible only while
         * PLAYING.
         */
        public final void updatePlayState(PlayState playState) {
            btn_play_pause.setVisibility(View.INVISIBLE);
            btn_audio_progress.setVisibility(View.INVISIBLE);
            audio_loading.setVisibility(View.INVISIBLE);

            if(playState == PlayState.PLAYING) {
                btn_play_pause.setVisibility(View.VISIBLE);
                btn_audio_progress.setVisibility(View.VISIBLE);
                btn_play_pause.setImageResource(R.drawable.pause_ic);
                music_indicator.setVisibility(View.VISIBLE);
            } else {
                if(playState == PlayState.LOADING) {
                    audio_loading.setVisibility(View.VISIBLE);
                } else {
                    btn_play_pause.setVisibility(View.VISIBLE);
                    btn_play_pause.setImageResource(R.drawable.play_card_ic);
                }
                music_indicator.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Uses the same visibility rules as updatePlayState but acts on the holder passed in. The
         * ring value is set only in PLAYING and only when progress is above -1. Example: PLAYING
         * with 40 sets the ring to 40, while PLAYING with -1 leaves it unchanged.
         */
        public void applyPlayState(ViewHolder holder, RingtoneItem item, PlayState playState, float progress) {
            holder.btn_play_pause.setVisibility(View.INVISIBLE);
            holder.btn_audio_progress.setVisibility(View.INVISIBLE);
            holder.audio_loading.setVisibility(View.INVISIBLE);

            if(playState == PlayState.PLAYING) {
                holder.btn_play_pause.setVisibility(View.VISIBLE);
                holder.btn_audio_progress.setVisibility(View.VISIBLE);
                if(progress>-1)
                    holder.btn_audio_progress.setProgress(progress);
                holder.btn_play_pause.setImageResource(R.drawable.pause_ic);
                holder.music_indicator.setVisibility(View.VISIBLE);
            } else {
                if(playState == PlayState.LOADING) {
                    holder.audio_loading.setVisibility(View.VISIBLE);
                } else {
                    holder.btn_play_pause.setVisibility(View.VISIBLE);
                    holder.btn_play_pause.setImageResource(R.drawable.play_card_ic);
                }
                holder.music_indicator.setVisibility(View.INVISIBLE);
            }
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            btn_share.setOnClickListener(this);
            btn_play_pause.setOnClickListener(this);
            btn_fav.setOnClickListener(this);
            btn_download.setOnClickListener(this);

            // From API 23 the colour is read with the two-argument getColor and a null theme;
            // older versions use the one-argument form. This reads the adapter's context, which
            // the adapter's constructor sets before any holder can be created.
            visualizer.setColor((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M? context.getResources().getColor(R.color.visualizer, null):context.getResources().getColor(R.color.visualizer)));
        }

        @Override
        public void onClick(View view) {
            // The codes sent are 1 share, 2 play/pause, 3 favorite and 4 download.
            switch (view.getId()) {
                case R.id.btn_play_pause:
                    // The holder is recorded before the listener is notified, so state and
                    // progress updates sent back for this position already reach it.
                    playingHolder = this;
                    listener.onStateChanged(item, position, 2);
                    break;
                case R.id.btn_share:
                    listener.onStateChanged(item, position, 1);
                    break;
                case R.id.btn_fav:
                    // Flips between 1 and 0, and any other stored value becomes 1. The database
                    // write happens before the button and the listener are updated, so the
                    // listener sees the new value.
                    item.favorite = (item.favorite == 1? 0: 1);
                    DownloadDatabaseHelper.getInstance(context).setFavorite(item.id, 0, item.favorite);

                    btn_fav.setSelected(this.item.isFavorite());
                    listener.onStateChanged(item, position, 3);
                    break;
                case R.id.btn_download:
                    listener.onStateChanged(item, position, 4);
                    break;
            }
        }
    }
}
