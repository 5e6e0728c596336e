/*
 * Runs the home screen. onCreate binds the views, wires the click listeners, preloads two
 * interstitials and starts three asynchronous jobs: a network check on retryHandler, a
 * consent-info update, and the categories request answered through ServerCallback.
 * parseCategoriesFor turns a categories body into two CategoryAdapters. Choosing a category,
 * searching and picking a tab all end in showItemsFor, which stops playback, syncs the items with
 * DownloadDatabaseHelper and gives them to itemAdapter. One MediaPlayer plays one row at a time:
 * playItemAt, the MediaPlayer callbacks and stopPlayback keep mediaPlayer, playingItem and
 * playingPosition consistent.
 */
package fenletor.newringtones2021.popularringtones2022;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenletor.newringtones2021.popularringtones2022.adapter.CategoryAdapter;
import fenletor.newringtones2021.popularringtones2022.adapter.RTItemAdapter;
import fenletor.newringtones2021.popularringtones2022.utility.AppUtils;

import butterknife.ButterKnife;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.ui.AdLoadListener;
import app.ui.AdRotationListener;
import app.ui.AppHomeCloseClickListener;
import app.ui.AppHomeDialogListener;
import app.ui.AppHomeMenuClickListener;
import app.ui.AppHomeOptionClickListener;
import app.ui.AppHomeSettingsClickListener;
import app.ui.AppHomeDownloadsClickListener;
import app.ui.AppHomeFavouritesClickListener;
import app.ui.BaseActivity;
import app.ui.ConsentUpdateListener;
import app.ui.EditorSearchActionListener;
import app.ui.HomeButtonClickListener;
import app.ui.MarketDialogListener;
import app.ui.NetworkCheckTask;
import app.ui.ServerCallback;
import app.db.DownloadDatabaseHelper;
import app.db.ResultListener;
import app.db.RingtoneLoader;
import app.model.Category;
import app.model.PlayState;
import app.model.RingtoneItem;

import cn.pedant.SweetAlert.SweetAlertDialog;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Home screen: category lists on top, one ringtone list below that shows a category, a search,
 * the favourites (type 2) or the downloads (type 3), and a small player for the list rows.
 */
public class AppHomeActivity extends BaseActivity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    // Set by the splash screen from best2020.json; any status but 0 shows the exit dialog.
    public static int appStatus;
    public static String appLink;
    /**
     * Static, so the values are shared by every instance in the process; onCreate reads
     * personalizedAds once, when it builds the ad request.
     */
    public static boolean consentGiven, personalizedAds;

    private static final String PUBLISHER_ID = "pub-0000000000000000";
    /**
     * Every request URL is built on this base: categories, ringtones/ followed by a category id,
     * or search?q= followed by the encoded text.
     */
    private static final String API_URL = "https://api.example/best2020/";
    /**
     * TYPE_FAVOURITES and TYPE_DOWNLOADS are the listType values that
     * DownloadDatabaseHelper.getItems filters on; TYPE_ALL gets no filter there.
     */
    private static final int TYPE_ALL = 1, TYPE_FAVOURITES = 2, TYPE_DOWNLOADS = 3;

    public EditText et_search;
    public ImageButton btn_menu;
    public TextView tv_error, tv_top_category, tv_count_down;
    public LinearLayout layout_body, layout_content_1, layout_content_2, layout_content_3,
            layout_content_4, layout_controllers;
    public RecyclerView rv_list_category, rv_list_top, rv_list_item_by_category,
            rv_list_collection, rv_list_premium;
    public SeekBar seek_bar;

    public long lastUpdateTime;
    /**
     * pendingCategory is what an interstitial's close handler opens; selectedCategory is the last
     * category shown, which selectTabFor reopens for tab 1.
     */
    public Category pendingCategory, selectedCategory;
    public InterstitialAd topFavAd, fullScreenAd2;
    public boolean categoriesLoading;
    /**
     * Both handlers are created together with the activity on the main thread, so their work runs
     * there; retryHandler carries NetworkCheckTask and handler carries progressTicker.
     */
    public Handler retryHandler = new Handler();
    public Handler handler = new Handler();
    public ConsentForm consentForm;

    public CategoryAdapter categoryAdapter, topAdapter;
    public RTItemAdapter itemAdapter;
    public int listType = TYPE_ALL;

    /**
     * These three describe one playback together: playItemAt sets all of them and stopPlayback
     * clears all of them, and playingPosition -1 means nothing is playing.
     */
    public MediaPlayer mediaPlayer;
    public RingtoneItem playingItem;
    public int playingPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // ButterKnife.bind fills the view fields, so every use of them below must come after this
        // call.
        ButterKnife.bind(this);

        et_search.setOnEditorActionListener(new EditorSearchActionListener(this));
        btn_menu.setOnClickListener(new AppHomeMenuClickListener(this));
        findViewById(R.id.btn_rate).setOnClickListener(new AppHomeOptionClickListener(this));
        findViewById(R.id.btn_search).setOnClickListener(new AppHomeSettingsClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new HomeButtonClickListener(this));
        findViewById(R.id.btn_tab_fav).setOnClickListener(new AppHomeFavouritesClickListener(this));
        findViewById(R.id.btn_tab_download).setOnClickListener(new AppHomeDownloadsClickListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new AppHomeCloseClickListener(this));
        findClickableView(R.id.btn_about);

        itemAdapter = new RTItemAdapter(this, new ArrayList<RingtoneItem>(), TYPE_ALL);
        rv_list_item_by_category.setAdapter(itemAdapter);

        // Progress is kept in percent, so the seek bar runs from 0 to 100.
        seek_bar.setMax(100);
        layout_controllers.setVisibility(View.GONE);

        // Without consent, the "npa" = "1" extra asks for non-personalized ads, as in RTDtlsActivity.
        final AdRequest adRequest;
        // Read once here; the reloads in newInterstitial reuse this request, so a later consent
        // choice reaches the ads only after the activity is created again.
        if (personalizedAds) {
            adRequest = new AdRequest(new AdRequest.Builder());
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = new AdRequest(builder);
        }
        topFavAd = newInterstitial(getString(R.string.interstitial_dtl_screen), adRequest);
        fullScreenAd2 = newInterstitial(getString(R.string.interstitial_dtl_back), adRequest);

        retryHandler.post(new NetworkCheckTask(this));

        ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{PUBLISHER_ID},
                new ConsentUpdateListener(this));

        categoriesLoading = true;
        showProgressMessage("Loading...");
        // Asynchronous: onCreate returns before any category arrives, so categoryAdapter and
        // topAdapter stay null until parseCategoriesFor runs.
        new RingtoneLoader().fetch(API_URL + "categories", new ServerCallback(this));
    }

    // Closing the ad opens the category that was clicked before it, then loads the next ad.
    public final InterstitialAd newInterstitial(String adUnitId, final AdRequest adRequest) {
        final InterstitialAd ad = new InterstitialAd(this);
        ad.setAdUnitId(adUnitId);
        ad.loadAd(adRequest);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // pendingCategory may be null, which showCategoryFor turns into a no-op.
                showCategoryFor(AppHomeActivity.this, pendingCategory);
                // An interstitial can be shown once per load, so the next one is requested right
                // away.
                ad.loadAd(adRequest);
            }
        });
        return ad;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending NetworkCheckTask run so that none touches this activity's views
        // after it is destroyed.
        retryHandler.removeCallbacksAndMessages(null);
        stopPlayback();
    }

    // Fills both category lists from the categories JSON array; a bad body shows an alert.
    public static void parseCategoriesFor(AppHomeActivity a, String json) {
        ArrayList<Category> categories = new ArrayList<>();
        try {
            // A missing id or any malformed entry throws and aborts the whole parse, so a partial
            // list is never shown.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                Category category = new Category();
                category.id = o.getInt("id");
                // The opt calls default missing fields instead of throwing: type becomes 0, key
                // null and hidden false.
                category.type = o.optInt("type");
                category.key = o.optString("key", null);
                category.title = o.optString("title");
                category.hidden = o.optInt("hidden") == 1;
                categories.add(category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            a.showAlert("Error", "Server not found");
            return;
        }
        a.categoryAdapter = new CategoryAdapter(a, categories, 1, new AdLoadListener(a));
        a.topAdapter = new CategoryAdapter(a, categories, 2, new AdRotationListener(a));
        a.rv_list_category.setAdapter(a.categoryAdapter);
        a.rv_list_top.setAdapter(a.topAdapter);
    }

    public void openCategory(Category category) {
        showCategoryFor(this, category);
    }

    public void showCategory(Category category) {
        showCategoryFor(this, category);
    }

    // Marks the category selected in both lists and loads its ringtones.
    public static void showCategoryFor(AppHomeActivity a, Category category) {
        if (category == null) {
            return;
        }
        a.selectedCategory = category;
        // Both adapters exist only after parseCategoriesFor, so this path needs the categories to
        // have loaded.
        a.categoryAdapter.setSelectedId(category);
        a.topAdapter.setSelectedId(category);
        // Example: a category with id 12 loads the ringtones/12 path under API_URL, and the list
        // is titled with the category's title.
        loadItemsFor(a, API_URL + "ringtones/" + category.id, category.getTitle());
    }

    // An empty text asks the server for every ringtone.
    public static void searchItemsFor(AppHomeActivity a, String text) {
        a.hideKeyboard();
        // The text is form-encoded while the raw text becomes the title; for example "rock & roll"
        // is sent as q=rock+%26+roll.
        loadItemsFor(a, API_URL + "search?q=" + URLEncoder.encode(text, StandardCharsets.UTF_8), text);
    }

    public static void loadItemsFor(final AppHomeActivity a, String url, final String title) {
        a.showProgressMessage("Loading...");
        new RingtoneLoader().fetch(url, new ResultListener() {
            @Override
            public void onResult(int statusCode, Object response) {
                a.dismissProgress();
                // Any status but 200, including 0 for no response, gets the same alert and leaves
                // the current list in place.
                if (statusCode != 200) {
                    a.showAlert("Error", "Server not found");
                    return;
                }
                try {
                    // The cast holds because RingtoneLoader passes the body String with status
                    // 200; every fetched list is shown as TYPE_ALL, searches included.
                    showItemsFor(a, parseItems((String) response), title, TYPE_ALL);
                } catch (JSONException e) {
                    e.printStackTrace();
                    a.showAlert("Error", "Server not found");
                }
            }
        });
    }

    /**
     * Throws on malformed JSON or a missing id; title, url and duration fall back to the opt
     * defaults, and favorite and localPath are left for showItemsFor to fill from the database.
     */
    public static ArrayList<RingtoneItem> parseItems(String json) throws JSONException {
        ArrayList<RingtoneItem> items = new ArrayList<>();
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            RingtoneItem item = new RingtoneItem();
            item.id = o.getInt("id");
            item.title = o.optString("title");
            item.url = o.optString("url");
            item.duration = o.optInt("duration");
            items.add(item);
        }
        return items;
    }

    /**
     * The one list below the categories; the items are synced with the database first so their
     * favourite and download state is known.
     */
    public static void showItemsFor(AppHomeActivity a, ArrayList<RingtoneItem> items, String title, int listType) {
        // Stops first because the list is about to change, and playingPosition would otherwise
        // point into the old one.
        a.stopPlayback();
        // Updates the items in place, so each row already carries its stored favorite and
        // localPath when the adapter gets it.
        DownloadDatabaseHelper.getInstance(a).syncItems(items);
        // Set before the rows change, so openDetails always passes the type of the list on screen.
        a.listType = listType;
        a.tv_top_category.setText(title);
        a.itemAdapter.setItems(items);
    }

    // Type 2 lists the favourites, 3 the downloads.
    public static void showListByTypeFor(AppHomeActivity a, int type) {
        ArrayList<RingtoneItem> items = DownloadDatabaseHelper.getInstance(a).getItems(type);
        // Only type 2 is titled Favourites; any other type, for example 1, is titled Downloads
        // while getItems returns every stored row.
        showItemsFor(a, items, type == TYPE_FAVOURITES ? "Favourites" : "Downloads", type);
    }

    /**
     * Tab 1 shows the last category again (nothing before one was picked), tabs 2 and 3 their
     * lists.
     */
    public static void selectTabFor(AppHomeActivity a, int tab) {
        if (tab == TYPE_FAVOURITES || tab == TYPE_DOWNLOADS) {
            showListByTypeFor(a, tab);
        } else {
            showCategoryFor(a, a.selectedCategory);
        }
    }

    // The playing row pauses or resumes; any other row stops the old player and starts its own.
    public void playItemAt(int position) {
        // Rejects stale or invalid positions, for example -1, or a tap delivered after the list
        // shrank.
        if (position < 0 || position >= itemAdapter.getItemCount()) {
            return;
        }
        RingtoneItem item = itemAdapter.items.get(position);
        // Compares by identity: a reloaded list has new objects, so its rows never match the old
        // playingItem.
        if (mediaPlayer != null && item == playingItem) {
            // A playing row pauses and a paused row resumes; a LOADING row matches neither branch,
            // so a tap while it prepares only redraws it.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                item.playState = PlayState.PAUSE;
            } else if (item.playState == PlayState.PAUSE) {
                mediaPlayer.start();
                item.playState = PlayState.PLAYING;
                startProgressTicker();
            }
            itemAdapter.notifyItemChanged(position);
            return;
        }

        stopPlayback();
        playingItem = item;
        playingPosition = position;
        item.progress = 0;
        item.playState = PlayState.LOADING;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            // A downloaded file that still exists is played from disk; otherwise the url is
            // streamed, for example after the file was removed.
            mediaPlayer.setDataSource(item.hasLocalFile() ? item.getFilePath() : item.url);
            // Returns at once; onPrepared starts the sound, and failures during preparation arrive
            // in onError.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stopPlayback();
            return;
        }
        itemAdapter.notifyItemChanged(position);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Ignores a callback from a player that is no longer current, for example after another
        // row was tapped while this one was preparing.
        if (mp != mediaPlayer || playingItem == null) {
            return;
        }
        mp.start();
        playingItem.playState = PlayState.PLAYING;
        itemAdapter.notifyItemChanged(playingPosition);
        layout_controllers.setVisibility(View.VISIBLE);
        startProgressTicker();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The controls stay; a second tap starts the ringtone again from the beginning.
        if (mp != mediaPlayer || playingItem == null) {
            return;
        }
        handler.removeCallbacks(progressTicker);
        playingItem.playState = PlayState.PAUSE;
        itemAdapter.notifyItemChanged(playingPosition);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Every error ends playback; returning true marks it handled, so MediaPlayer does not also
        // call onCompletion.
        stopPlayback();
        return true;
    }

    // Releases the player and resets the row that was playing.
    public final void stopPlayback() {
        handler.removeCallbacks(progressTicker);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (playingItem != null) {
            playingItem.playState = PlayState.NONE;
            playingItem.progress = 0;
            itemAdapter.notifyItemChanged(playingPosition);
        }
        // With nothing playing, this only clears the fields and hides the controls, so callers
        // need no check before calling it.
        playingItem = null;
        playingPosition = -1;
        layout_controllers.setVisibility(View.GONE);
    }

    public void startProgressTicker() {
        // Removing first keeps at most one loop queued, even after a pause and a resume.
        handler.removeCallbacks(progressTicker);
        handler.postDelayed(progressTicker, 100);
    }

    /**
     * Runs every 100 ms while playing: the seek bar gets the percentage played, tv_count_down the
     * time left, and the row its progress ring.
     */
    public Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop; only startProgressTicker starts it again.
            if (mediaPlayer == null || playingItem == null || !mediaPlayer.isPlaying()) {
                return;
            }
            // The listed duration in seconds is preferred, and the player's own length is used
            // otherwise; for example a listed 30 gives 30000 ms.
            long duration = playingItem.duration > 0 ? playingItem.duration * 1000L : mediaPlayer.getDuration();
            // Below 1 s, including getDuration's -1 for an unknown length, the total falls back to
            // 60000 ms.
            if (duration < 1000) {
                duration = 1000 * 60;
            }
            long position = mediaPlayer.getCurrentPosition();
            // Capped at 100 because the position can pass the listed duration, for example 31000
            // ms into a 30 s entry.
            int progress = Math.min(100, AppUtils.getPercentage(position, duration));
            playingItem.progress = progress;
            seek_bar.setProgress(progress);
            // Whole seconds left, never negative; for example 30000 ms total at 12500 ms played
            // gives 17.
            tv_count_down.setText(AppUtils.formatDuration(AppHomeActivity.this, Math.max(0, (duration - position) / 1000)));
            // Null for a row that is not laid out on screen, so only a visible row is redrawn
            // directly; the item still keeps the new progress.
            RecyclerView.ViewHolder holder = rv_list_item_by_category.findViewHolderForAdapterPosition(playingPosition);
            if (holder instanceof RTItemAdapter.ItemHolder) {
                ((RTItemAdapter.ItemHolder) holder).updatePlayState(PlayState.PLAYING, progress);
            }
            handler.postDelayed(this, 100);
        }
    };

    // Called from a row's menu: the details screen gets the whole list shown here.
    public void openDetails(int position) {
        stopPlayback();
        Intent intent = new Intent(this, RTDtlsActivity.class);
        // The whole list travels as one Serializable extra, which is why RingtoneItem and
        // PlayState must be serializable.
        intent.putExtra("items", itemAdapter.items);
        intent.putExtra("item_index", position);
        intent.putExtra("rt_list_type", listType);
        startActivity(intent);
    }

    public void updateNetworkState(boolean connected) {
        tv_error.setVisibility(connected ? View.GONE : View.VISIBLE);
    }

    // Offers the new app on the store; shown by NetworkCheckTask when appStatus is not 0.
    public void showExitAppDialog() {
        if (isFinishing()) {
            return;
        }
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("New version");
        dialog.setContentText("A new version of the app is available. Get it from the store.");
        dialog.setConfirmButton("Get it", new MarketDialogListener(this));
        dialog.show();
    }

    public void showAdFailedDialog() {
        if (isFinishing()) {
            return;
        }
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText("No ads right now");
        dialog.setContentText("See your favourites?");
        dialog.setConfirmButton(getString(R.string.alert_ok_button), new AppHomeDialogListener(this));
        dialog.setCancelText(getString(R.string.alert_cancel_button));
        dialog.show();
    }

    // Loads the consent form and shows it once loaded; closing it applies the choice.
    public static void showConsentFormFor(final AppHomeActivity a) {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(a.getString(R.string.privacy_policy_link));
        } catch (MalformedURLException e) {
            Log.e("Volley", "Error processing privacy policy url", e);
        }
        a.consentForm = new ConsentForm.Builder(a, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        a.consentForm.show();
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Only PERSONALIZED turns personalized ads on; any other status turns them
                        // off.
                        setPersonalizedAdsFor(a, consentStatus == ConsentStatus.PERSONALIZED);
                    }

                    // Errors are ignored, so the form never shows and the setting stays as it was.
                    @Override
                    public void onConsentFormError(String reason) {
                    }

                    @Override
                    public void onConsentFormOpened() {
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        // Called after the field is assigned, because onConsentFormLoaded reads a.consentForm.
        a.consentForm.load();
    }

    public static void setPersonalizedAdsFor(AppHomeActivity a, boolean value) {
        a.setPersonalizedAds(value);
    }

    public void setPersonalizedAds(boolean value) {
        // Writes the shared static field; ad requests already built in onCreate keep the choice
        // they were made with.
        personalizedAds = value;
    }

    public static void openPrivacyPolicy(AppHomeActivity a) {
        a.startActivity(new Intent(a, PrivacyActivity.class));
    }

    public static void openFaq(AppHomeActivity a) {
        a.startActivity(new Intent(a, FAQActivity.class));
    }

    public static void rateApp(AppHomeActivity a) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        // Opens the store listing for the package named by the app_link string resource; a browser
        // can handle the web address if no store app does.
        viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + a.getString(R.string.app_link)));
        a.startActivity(viewIntent);
    }

    public static void shareApp(AppHomeActivity a) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=fenletor.newringtones2021.popularringtones2022");
        intent.setType("text/plain");
        a.startActivity(Intent.createChooser(intent, "Choose"));
    }
}
