/*
 * Shows a swipeable, looping carousel of the ringtone items passed in the launching intent. It
 * plays the selected item with a MediaPlayer, downloads it, and assigns it as the default
 * ringtone, notification sound or alarm, or as a contact's ringtone. An option tap goes through
 * onOptionSelected and checkPermissions. When permissions are missing, showPermissionDialog sets
 * actionPending and the option is run again from onRequestPermissionsResult or onActivityResult;
 * otherwise a local file leads to dispatchOption and a missing one to startDownload. currentItem,
 * itemIndex and playState are shared by the playback, download and option paths, and play-state
 * changes are pushed to ProdAdapter at itemIndex. A successful assignment ends in
 * showResultDialog, which picks a success dialog or a rating prompt from counters kept in shared
 * preferences.
 */
package fenletor.newringtones2021.popularringtones2022;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import fenletor.newringtones2021.popularringtones2022.adapter.ProdAdapter;
import fenletor.newringtones2021.popularringtones2022.utility.AppUtils;
import fenletor.newringtones2021.popularringtones2022.utility.NetworkUtil;

import butterknife.ButterKnife;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import app.ui.BaseActivity;
import app.ui.DialogDismissListener;
import app.ui.DialogCancelListener;
import app.ui.RTDtlsBackAdListener;
import app.ui.RTDtlsScreenAdListener;
import app.ui.RTDtlsDeleteDialogListener;
import app.ui.RTDtlsPreparedListener;
import app.ui.RTDtlsStateListener;
import app.ui.AdsInitializationListener;
import app.ui.TrackScrollListener;

import app.db.DownloadDatabaseHelper;
import app.db.ResultListener;
import app.db.RingtoneLoader;

import app.model.PlayState;
import app.model.RingtoneItem;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.core.Core;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.internal.DownloadRunnable;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RTDtlsActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {

    public DiscreteScrollView item_picker;
    public AdView adView;

    /**
     * Items from the launching intent; onCreate takes currentItem as items.get(itemIndex).
     */
    public ArrayList<RingtoneItem> items;
    /**
     * durationSeconds is copied from the item when a player is created, and progressTicker prefers
     * it over the player's own duration whenever it is positive.
     */
    public int itemIndex, durationSeconds, rtListType;
    public RingtoneItem currentItem;
    /**
     * Playback state of currentItem; notifyStateChanged and stopPlayback copy it into ProdAdapter
     * at itemIndex so the card shows it.
     */
    public PlayState playState;
    public ProdAdapter prodAdapter;

    /**
     * Request codes matched in onRequestPermissionsResult; any other code is passed to the
     * superclass there.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 45;
    private static final int REQUEST_SETTINGS_WRITE_CODE = 47;

    /**
     * Request code for the contact picker started by pickContact; onActivityResult acts on it only
     * together with RESULT_OK.
     */
    private final static int SELECT_PHONE_NUMBER = 2015;

    /**
     * Set to true on each togglePlayback call, and back to false only when a tap pauses the
     * player.
     */
    public boolean playRequested;
    public MediaPlayer mediaPlayer;
    /**
     * Created in startDownload and cleared by dismissProgressDialog; the progress listener checks
     * it for null because it can be cleared while the download still reports progress.
     */
    public ProgressDialog downloadProgressDialog;

    public InfiniteScrollAdapter infiniteAdapter;

    /**
     * handleBackPress shows the back ad, and the success dialog's OK shows the screen ad, which
     * loadInterstitialAd then reloads. Both first load with the AdRequest built in onCreate.
     */
    public InterstitialAd backInterstitial, screenInterstitial;
    private static final int TYPE_ALL = 1;

    public ScrollView scroll_view_bottom;
    /**
     * The four option buttons in on-screen order; onCreate scales them in one after another.
     */
    public final List<View> optionViews = new ArrayList<>();

    /**
     * Built while the activity is constructed, so progressTicker runs on that thread's looper, the
     * main thread.
     */
    public Handler handler = new Handler();

    /**
     * Opens the system screen for writing settings only while the app lacks that right. The result
     * comes back to onActivityResult under request code 1000, which checks the right again and
     * resumes the pending option.
     */
    public static void requestWriteSettings(RTDtlsActivity ctx) {
        if (!AppUtils.canWriteSettings(ctx.getActivity())) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + ctx.getActivity().getPackageName()));
            ctx.startActivityForResult(intent, 1000);
        }
    }

    /**
     * Deletes the item's downloaded file and its record (the delete dialog's OK).
     */
    public static void deleteItemFor(RTDtlsActivity ctx, RingtoneItem item) {
        ctx.deleteRingtoneFile(item);
    }

    /**
     * Passes a card action on, in ProdAdapter's order: item, position, action code.
     */
    public static void handleItemActionFor(RTDtlsActivity ctx, RingtoneItem item, int position, int action) {
        ctx.handleItemAction(item, position, action);
    }

    /**
     * Plays or pauses the current item (RTDtlsUiUpdateTask, on the UI thread).
     */
    public static void togglePlayFor(RTDtlsActivity ctx) {
        ctx.togglePlayback();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rt_details);
        ButterKnife.bind(this);

        // The intent must carry "items"; without it items is null and the get below throws.
        items = (ArrayList<RingtoneItem>) getIntent().getSerializableExtra("items");
        // Falls back to index 1 when the extra is absent, so the list then needs at least two
        // items.
        itemIndex = getIntent().getIntExtra("item_index", 1);
        rtListType = getIntent().getIntExtra("rt_list_type", TYPE_ALL);

        // Throws when item_index lies outside items.
        currentItem = items.get(itemIndex);
        playRequested = false;

        item_picker.setOrientation(DSVOrientation.HORIZONTAL);
        item_picker.addScrollListener(new TrackScrollListener(this));
        prodAdapter = new ProdAdapter(getActivity(), items, new RTDtlsStateListener(this));
        // Wrapping ProdAdapter makes the carousel loop; picker positions are then infinite-adapter
        // positions, not list indices.
        this.infiniteAdapter = new InfiniteScrollAdapter<>(prodAdapter);

        item_picker.setAdapter(infiniteAdapter);
        ScaleTransformer transformer = new ScaleTransformer();
        transformer.minScale = 0.9f;
        // Keeps maxMinDiff as the complement of minScale: with minScale = 0.9, maxMinDiff is about
        // 0.1.
        transformer.maxMinDiff = 1.0f - transformer.minScale;
        item_picker.setItemTransformer(transformer);
        prodAdapter.setSelectedIndex(itemIndex);

        // Map the real item index to the nearest position of the infinite adapter
        final int index = itemIndex;
        // itemIndex must be below the wrapped adapter's item count; a larger value fails here
        // instead of landing on a wrong card.
        if (index >= infiniteAdapter.wrapped.getItemCount()) {
            throw new IndexOutOfBoundsException(String.format(Locale.US,
                    "requested position is outside adapter's bounds: position=%d, size=%d", index,
                    infiniteAdapter.wrapped.getItemCount()));
        }
        int targetPosition = infiniteAdapter.layoutManager.currentPosition;
        int realPosition = infiniteAdapter.getRealPosition(targetPosition);
        // Both candidate positions land on index: forward moves by diff, and backward wraps once
        // around the list. With 5 items, realPosition 4 and index 1, diff is -3, forward is T-3
        // and backward is T+2, so backward is nearer and wins. On a tie, for example 4 items,
        // realPosition 0 and index 2 (T+2 against T-2), the higher, forward position is taken.
        if (index != realPosition) {
            int diff = index - realPosition;
            int forwardPosition = targetPosition + diff;
            int count = infiniteAdapter.wrapped.getItemCount();
            int backwardPosition = (index > realPosition ? diff - count : diff + count) + targetPosition;
            int forwardDistance = Math.abs(targetPosition - forwardPosition);
            int backwardDistance = Math.abs(targetPosition - backwardPosition);
            if (forwardDistance == backwardDistance ? forwardPosition > targetPosition : forwardDistance < backwardDistance) {
                targetPosition = forwardPosition;
            } else {
                targetPosition = backwardPosition;
            }
        }

        // Jumps to the chosen position without animation.
        item_picker.scrollToPosition(targetPosition);

        // onClick dispatches on these ids.
        findClickableView(R.id.btn_back);
        findClickableView(R.id.btn_option1);
        findClickableView(R.id.btn_option2);
        findClickableView(R.id.btn_option3);
        findClickableView(R.id.btn_option4);

        //load add

        final AdRequest adRequest;

        // Non-personalized requests pass "npa" set to "1" as an AdMob network extra. The resulting
        // request is reused for the banner and for both interstitials below.
        if (AppHomeActivity.personalizedAds) {
            adRequest = new AdRequest(new AdRequest.Builder());
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = new AdRequest(builder);
        }

        MobileAds.initialize(this, new AdsInitializationListener(this));

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_home_footer));
        adContainerView.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The adaptive banner width is in dp: 1080 px at density 3.0 gives 360.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        //load add end

        backInterstitial = new InterstitialAd(this);
        backInterstitial.setAdUnitId( getString(R.string.interstitial_dtl_back) );
        backInterstitial.loadAd( adRequest );
        backInterstitial.setAdListener(new RTDtlsBackAdListener(this));//check back pressed

        screenInterstitial = new InterstitialAd(this);
        screenInterstitial.setAdUnitId( getString(R.string.interstitial_dtl_screen) );
        screenInterstitial.loadAd( adRequest );
        screenInterstitial.setAdListener(new RTDtlsScreenAdListener(this));

        View btnOptionSetRT = findViewById(R.id.btn_option1);
        View btnOptionSetContactRT = findViewById(R.id.btn_option2);
        View btnOptionSetNotification = findViewById(R.id.btn_option3);
        View btnOptionSetAlram = findViewById(R.id.btn_option4);

        optionViews.add(btnOptionSetRT);
        optionViews.add(btnOptionSetContactRT);
        optionViews.add(btnOptionSetNotification);
        optionViews.add(btnOptionSetAlram);

        long startDelay = 200;
        long offset = 100;
        // startDelay grows before each use, so the four buttons start growing from scale 0 at 300,
        // 400, 500 and 600 ms.
        for (int i=0; i<optionViews.size(); i++) {
            final View v = optionViews.get(i);
            v.setScaleX(0.0f);
            v.setScaleY(0.0f);
            startDelay += offset;

            v.animate().setStartDelay(startDelay).scaleX(1.0f).scaleY(1.0f);
        }
    }

    /**
     * Builds the request exactly as onCreate does, with personalization chosen by the caller. It
     * reloads only screenInterstitial, because an interstitial has to be loaded again once it has
     * been shown.
     */
    public final void loadInterstitialAd(boolean personalizedAds) {

        final AdRequest adRequest;

        if (personalizedAds) {
            adRequest = new AdRequest(new AdRequest.Builder());
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = new AdRequest(builder);
        }

        screenInterstitial.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The counter lives in the shared AppUtils.instance, so it persists across visits to this
     * screen. A press that leaves it at 1 finishes the screen at once and returns true. The press
     * that reaches 2 resets it to 0 and, if the back ad is loaded, shows it, returns false and
     * leaves the screen open; with no ad ready it finishes the screen.
     */
    public boolean handleBackPress() {
        if (AppUtils.instance == null)
            AppUtils.instance = new AppUtils();
        AppUtils.instance.backPressCount += 1;

        // show the back interstitial on every second back press
        boolean isForceExit = false;
        if (AppUtils.instance.backPressCount >= 2) {
            AppUtils.instance.backPressCount = 0;
            isForceExit = true;
        }

        if (isForceExit && backInterstitial.isLoaded()) {
            backInterstitial.show();
        } else {
            finishWithNavigation();
            return true;
        }
        return false;
    }

    /**
     * Skipped while the activity is finishing. Otherwise the field becomes null whether or not the
     * dialog was showing, so later progress callbacks stop updating it.
     */
    public void dismissProgressDialog() {
        if (downloadProgressDialog != null && !isFinishing()) {
            if (downloadProgressDialog.isShowing()) {
                downloadProgressDialog.dismiss();
            }
            downloadProgressDialog = null;
        }
    }

    /**
     * The chosen contact comes back to onActivityResult under SELECT_PHONE_NUMBER.
     */
    public void pickContact() {
            Intent pickContactIntent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(pickContactIntent, SELECT_PHONE_NUMBER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("onActivityResult " + requestCode + ", " + selectedOption);
        // data and its contact URI are used before the try blocks, so on RESULT_OK neither may be
        // null.
        if (requestCode == SELECT_PHONE_NUMBER && resultCode == RESULT_OK) {

            Uri contactUri = data.getData();
            String name = "";
            String[] projection = { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER };
            String lastPart = contactUri.getLastPathSegment();
            try {
                // Builds the same path that setAsDefaultSound builds, in "Ringtone_Mobile" under
                // external storage, so the MediaStore row points at the item's file name there.
                File sampleDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Ringtone_Mobile");
                File file = new File(sampleDir, currentItem.getFileName());
                String path = file.getAbsolutePath();
                ContentValues newUri = new ContentValues();
                newUri.put(MediaStore.MediaColumns.DATA, path);
                newUri.put(MediaStore.MediaColumns.TITLE, currentItem.title);
                newUri.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                newUri.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                newUri.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                newUri.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                newUri.put(MediaStore.Audio.Media.IS_ALARM, false);
                newUri.put(MediaStore.Audio.Media.IS_MUSIC, false);

                Uri ringtoneUri = MediaStore.Audio.Media.getContentUriForPath(path);
                // Removes any existing row for this path first, so each assignment inserts a fresh
                // row and gets a new URI.
                getContentResolver().delete(ringtoneUri, MediaStore.MediaColumns.DATA + "=?", new String[]{ path });
                // A null URI from insert makes the next line throw, and the outer catch turns that
                // into the failure toast.
                Uri uri = getContentResolver().insert(ringtoneUri, newUri);
                uri.toString();

                try {
                    // managedQuery hands the cursor's lifecycle to the activity; only the first
                    // row is read.
                    Cursor cursor = managedQuery(contactUri, projection, null, null,
                        null);
                    if (cursor.moveToFirst()) {

                        name = cursor.getString(cursor
                                .getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                        String id = cursor.getString(cursor
                                .getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        // Updates the contact row found by _ID and stores the new media URI string
                        // as its custom ringtone.
                        Uri rawContactUri = Uri.withAppendedPath(
                                ContactsContract.Contacts.CONTENT_URI, id);
                        ContentValues values = new ContentValues();
                        values.put(ContactsContract.Data.RAW_CONTACT_ID, lastPart);
                        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uri.toString());
                        getContentResolver().update(rawContactUri, values, null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showSoundFailed();
                    return;
                }

            } catch (Exception e) {
                e.printStackTrace();
                showSoundFailed();
                return;
            }

            // Shown once the contact was updated. name stays empty when the contact row was not
            // read.
            showResultDialog(String.format(getStringRes(R.string.assign_rt_msg), name));
        }

        // Request 1000 is the write-settings screen opened by requestWriteSettings. If the right
        // is now granted and the remaining permissions pass, the selected option runs again, but
        // only when actionPending shows that the permission dialog interrupted it. Contact
        // ringtones are checked as type 2 and every other option as type 1.
        if (requestCode == 1000) {
            boolean isAllEnabled = AppUtils.canWriteSettings(getActivity());

            if (isAllEnabled) {
                if (selectedOption > 0 && checkPermissions(selectedOption != OPTION_CONTACT_RINGTONE ? 1 : 2, false)) {
                    if (actionPending)
                        onOptionSelected(selectedOption);
                }
            } else {
                // Both permission types require write settings, so with the right still missing
                // this check fails and the warning toast shows.
                if (!checkPermissions(selectedOption != OPTION_CONTACT_RINGTONE ? 1 : 2, false)) {
                    showPermissionWarning();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Picks between a plain success dialog and a rating prompt. A true "valide" flag in MyPref
     * skips the rating logic. Otherwise ContactCounter, NotLikedCounter and the "locked" flag
     * decide, and while the counter is 0 and the flag is unset the rating prompt appears.
     */
    public final void showResultDialog(String msg) {
        SharedPreferences contactPrefs = getSharedPreferences("SetAsContactCounter", MODE_PRIVATE);
        int contactCount = contactPrefs.getInt("ContactCounter", 0);

        SharedPreferences ratingPrefs = getSharedPreferences("Statutratings", MODE_PRIVATE);
        Boolean ratingLocked = ratingPrefs.getBoolean("locked", false);

        SharedPreferences notLikedPrefs = getSharedPreferences("NotLiked", MODE_PRIVATE);
        int notLikedCount = notLikedPrefs.getInt("NotLikedCounter", 0);
        SharedPreferences myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);

        SweetAlertDialog dialog;
        if (! myPrefs.getBoolean("valide", false)) {
            // Trace after the prompt's cancel sets ContactCounter 1, NotLiked 1 and locked. The
            // next three calls write (2, 2), (0 by way of 3, 3) and (unchanged, 4), and each shows
            // success because the NotLiked value read is at most 3. The fourth call reads 4,
            // writes 5 and shows the prompt again. Either button there resets NotLiked to 0, and 0
            // is never incremented, so every later call shows success.
            if ( ( contactCount > 0) || (ratingLocked == true )) {
                if (contactCount > 0) {
                    SharedPreferences.Editor contactEditor = contactPrefs.edit();
                    contactEditor.putInt("ContactCounter", contactCount + 1);
                    contactEditor.apply();
                    // Both edits go to the same preferences and the later one wins, so a counter
                    // read as 2 ends at 0, not at 3.
                    if (contactCount == 2) {
                        SharedPreferences.Editor preferenceEditor = contactPrefs.edit();
                        preferenceEditor.putInt("ContactCounter", 0);
                        preferenceEditor.apply();
                    }
                }
                if (notLikedCount != 0) {
                    SharedPreferences.Editor notLikedEditor = notLikedPrefs.edit();
                    notLikedEditor.putInt("NotLikedCounter", notLikedCount + 1);
                    notLikedEditor.apply();
                }

                // The counters are already written before this check, so a finishing activity
                // still advances them.
                if (isFinishing()) {
                    return;
                }
                if ( notLikedCount <= 3){
                    dialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
                    dialog.setTitleText( getString(R.string.MSG_R_Succ_O) );
                    dialog.setContentText(msg);
                    dialog.setCancelable(false);
                    dialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Showing the ad replaces the RTDtlsScreenAdListener set in onCreate
                            // with one that dismisses the dialog and reloads the ad on close; the
                            // dialog is also dismissed right away below in either case.
                            if( screenInterstitial.isLoaded() ) {
                                screenInterstitial.show();
                                screenInterstitial.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        sweetAlertDialog.dismissWithAnimation();
                                        loadInterstitialAd(AppHomeActivity.personalizedAds);
                                    }
                                });
                            }
                            else{
                                sweetAlertDialog.dismissWithAnimation();
                            }
                            sweetAlertDialog.dismissWithAnimation();

                        }
                    });
                }else{
                    // Rating prompt: both buttons set "locked" and reset NotLikedCounter to 0, and
                    // confirm also opens the app's store page.
                    dialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    dialog.changeAlertType(SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    dialog.setCustomImage(dialog.getContext().getResources().getDrawable(R.drawable.rt_rating_img_bg_ficon));

                    dialog.setTitleText(msg);
                    dialog.setContentText( getString(R.string.MSG_R_Title_Msg ) + " " +  getString(R.string.MSG_R_Comtent_Msg) );
                    dialog.setConfirmText( getString(R.string.MSG_R_Comfirm_Msg) );
                    dialog.setCancelable(false);
                    dialog.setConfirmText( getString(R.string.MSG_R_Comfirm_Msg) );
                    dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent viewIntent = new Intent("android.intent.action.VIEW");
                            getSharedPreferences("Statutratings", MODE_PRIVATE).edit().putBoolean("locked", true).apply();
                            viewIntent.setData(Uri.parse("market://details?id=" + getString(R.string.app_link)));
                            viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getString(R.string.app_link)));
                            startActivity(viewIntent);
                            SharedPreferences.Editor preferenceEditor1 = getSharedPreferences("NotLiked", MODE_PRIVATE).edit();
                            preferenceEditor1.putInt("NotLikedCounter",0);
                            preferenceEditor1.apply();
                            sweetAlertDialog.dismissWithAnimation();

                        }
                    });
                    dialog.setCancelText(getString(R.string.MSG_R_Cancel_Msg));
                    dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            getSharedPreferences("Statutratings",MODE_PRIVATE).edit().putBoolean("locked", true).apply();
                            SharedPreferences.Editor preferenceEditor1 = getSharedPreferences("NotLiked", MODE_PRIVATE).edit();
                            preferenceEditor1.putInt("NotLikedCounter",0);
                            preferenceEditor1.apply();

                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                }
            } else {
                // Reached while ContactCounter is 0 and the rating is not locked. Cancel seeds
                // both counters with 1 and locks, which starts the cycle traced above. Confirm
                // only locks and leaves both counters at 0.
                if (isFinishing()) {
                    return;
                }
                dialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                dialog.changeAlertType(SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                dialog.setCustomImage(dialog.getContext().getResources().getDrawable(R.drawable.rt_rating_img_bg_ficon));
                dialog.setTitleText(msg);
                dialog.setContentText( getString(R.string.MSG_R_Title_Msg ) + " " +  getString(R.string.MSG_R_Comtent_Msg) );
                dialog.setConfirmText( getString(R.string.MSG_R_Comfirm_Msg) );
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent viewIntent = new Intent("android.intent.action.VIEW");
                        getSharedPreferences("Statutratings", MODE_PRIVATE).edit().putBoolean("locked", true).apply();
                        viewIntent.setData(Uri.parse("market://details?id=" + getString(R.string.app_link)));
                        viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getString(R.string.app_link)));
                        startActivity(viewIntent);
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                dialog.setCancelText(getString(R.string.MSG_R_Cancel_Msg));
                dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        SharedPreferences.Editor preferenceEditor = getSharedPreferences("SetAsContactCounter", MODE_PRIVATE).edit();
                        preferenceEditor.putInt("ContactCounter", 1);
                        preferenceEditor.apply();
                        getSharedPreferences("Statutratings", MODE_PRIVATE).edit().putBoolean("locked", true).apply();
                        SharedPreferences.Editor preferenceEditor1 = getSharedPreferences("NotLiked", MODE_PRIVATE).edit();
                        preferenceEditor1.putInt("NotLikedCounter", 1);
                        preferenceEditor1.apply();
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
            }
        } else {
            if (isFinishing()) {
                return;
            }
            // With "valide" set, this plain success dialog with the screen ad is the only one
            // shown.
            dialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
            dialog.setTitleText( getString(R.string.MSG_R_Succ_O) );
            dialog.setContentText(msg);
            dialog.setCancelable(false);
            dialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    if( screenInterstitial.isLoaded() ) {
                        screenInterstitial.show();
                        screenInterstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                sweetAlertDialog.dismissWithAnimation();
                                loadInterstitialAd(AppHomeActivity.personalizedAds);
                            }
                        });
                    }
                    else{
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    sweetAlertDialog.dismissWithAnimation();

                }
            });
        }
        // Every branch that reaches this line has assigned dialog; the finishing checks return
        // earlier.
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any player and resets the current card's play state as the screen goes away.
        stopPlayback();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key's handling and return value both come from handleBackPress.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBackPress();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        System.out.println("onRequestPermissionsResult " + permissions.length + ", " + grantResults.length);

        switch (requestCode) {
            case REQUEST_PERMISSIONS_CODE:

                // The outcome is checked only when every permission has a result. A denial toasts
                // once, and break ends only the loop, so the pending action is still tried.
                if (permissions.length == grantResults.length) {
                    for (int _res: grantResults) {
                        if (_res != PackageManager.PERMISSION_GRANTED) {
                            showPermissionWarning();
                            break;
                        }
                    }

                    // pendingAction 1 is a card download from handleItemAction, resumed as
                    // startDownload(0). 2 is an option tap, resumed only when write settings are
                    // granted, an option was chosen and actionPending is set. Returning skips the
                    // final warning.
                    if (pendingAction == 1) {
                        if (checkPermissions(0, false)) {
                            startDownload(0);
                            return;
                        }
                    } else if (pendingAction == 2) {
                        boolean isAllEnabled = AppUtils.canWriteSettings(getActivity());

                        if (isAllEnabled && selectedOption > 0 && checkPermissions(1, false)) {
                            if (actionPending)
                                onOptionSelected(selectedOption);

                            return;
                        }
                    }
                }
                break;
            case REQUEST_SETTINGS_WRITE_CODE:
                if (permissions.length == grantResults.length) {
                    for (int _res: grantResults) {
                        if (_res != PackageManager.PERMISSION_GRANTED) {
                            showPermissionWarning();
                            break;
                        }
                    }

                    // Only a pending option is resumed here, checked against the type-2 permission
                    // set.
                    if (pendingAction == 2) {
                        boolean isAllEnabled = AppUtils.canWriteSettings(getActivity());

                        if (isAllEnabled && selectedOption > 0 && checkPermissions(2, false)) {
                            if (actionPending)
                                onOptionSelected(selectedOption);

                            return;
                        }
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }

        // Reached whenever nothing was resumed, including when permissions and results differ in
        // count.
        showPermissionWarning();
    }

    public final void showPermissionWarning() {
        Toast.makeText(getActivity(), R.string.permission_warning_text, Toast.LENGTH_SHORT).show();
    }

    public final void showSoundFailed() {
        Toast.makeText(getActivity(), R.string.set_sound_failed, Toast.LENGTH_SHORT).show();
    }

    public final void registerDownload(RingtoneItem item) {

        String url = "https://api.example/best2020/adddownloadsbyid/" + item.id;

        new RingtoneLoader().fetch(url,  new ResultListener() {
            @Override
            public void onResult(int type, Object data) {
                dismissProgress();
            }
        });
    }

    /**
     * btnPlayPause toggles playback, and each option button passes its option code to
     * onOptionSelected.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPlayPause:
                togglePlayback();
                break;
            case R.id.btn_back:
                handleBackPress();
                break;
            case R.id.btn_option1:
                onOptionSelected(OPTION_RINGTONE);
                break;
            case R.id.btn_option2:
                onOptionSelected(OPTION_CONTACT_RINGTONE);
                break;
            case R.id.btn_option3:
                onOptionSelected(OPTION_NOTIFICATION);
                break;
            case R.id.btn_option4:
                onOptionSelected(OPTION_ALARM);
                break;
        }
    }

    /**
     * Option codes, also stored in selectedOption, where 0 means none has been chosen. Only the
     * contact ringtone needs the type-2 permission check.
     */
    private static final int OPTION_RINGTONE = 1,
            OPTION_CONTACT_RINGTONE = 2,
            OPTION_NOTIFICATION = 3,
            OPTION_ALARM = 4;

    /**
     * pendingAction tells the permission callbacks what to resume: 1 for a card download, 2 for an
     * option. showPermissionDialog sets actionPending and each onOptionSelected call clears it, so
     * an option runs again after a permission result only if the dialog had interrupted it.
     */
    public int pendingAction, selectedOption = 0;
    public boolean actionPending;

    /**
     * Records the option before checking, so the permission callbacks can replay it. With
     * permissions missing the dialog is shown and nothing else happens.
     */
    public final void onOptionSelected(int optVal) {
        actionPending = false;
        selectedOption = optVal;
        pendingAction = 2;

        if (!checkPermissions(selectedOption != OPTION_CONTACT_RINGTONE ? 1 : 2, true))
            return;


        // Reads the local path from the download database on every call, so a file deleted or
        // downloaded since the item loaded is seen.
        currentItem.localPath = DownloadDatabaseHelper.getInstance(getActivity()).getLocalPath(currentItem.id);
        String path = currentItem.localPath;

        if (path != null && path.length() > 0 && new File(path).exists()) {
            dispatchOption(selectedOption);
            return;
        }

        // With no usable file it downloads first, passing action 1 to the download listener; a
        // card download passes 0.
        startDownload(1);
    }

    /**
     * Contact ringtones go through the contact picker and finish in onActivityResult; the other
     * three options set a system default directly.
     */
    public final void dispatchOption(int optVal) {
        switch (optVal) {
            case OPTION_RINGTONE:
                setAsDefaultSound(optVal);
                break;
            case OPTION_CONTACT_RINGTONE:
                pickContact();
                break;
            case OPTION_ALARM:
                setAsDefaultSound(optVal);
                break;
            case OPTION_NOTIFICATION:
                setAsDefaultSound(optVal);
                break;
        }
    }

    /**
     * Starts from the ringtone's message and type. soundTag starts as "/SMSNOTIF", which only the
     * notification branch keeps. Only the IS_ flag of the chosen kind is put; the others are left
     * out of the row.
     */
    public final void setAsDefaultSound(int optVal) {
        String message = getStringRes(R.string.change_rt_msg);
        String soundTag = "/SMSNOTIF";
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.TITLE, currentItem.title);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));

            int type = RingtoneManager.TYPE_RINGTONE;
            if (optVal == OPTION_RINGTONE) {
                soundTag = "/Ringtone";
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                message = getStringRes(R.string.change_rt_msg);
            } else if (optVal == OPTION_NOTIFICATION) {
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                message = getStringRes(R.string.change_notification_msg);
                type = RingtoneManager.TYPE_NOTIFICATION;
            } else if (optVal == OPTION_ALARM) {
                soundTag = "/Alarm";
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                message = getStringRes(R.string.change_alarm_msg);
                type = RingtoneManager.TYPE_ALARM;
            }

            File sampleDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Ringtone_Mobile");
            String path = new File(sampleDir, currentItem.getFileName()).getAbsolutePath();
            values.put(MediaStore.MediaColumns.DATA, path);

            Uri ringtoneUri = MediaStore.Audio.Media.getContentUriForPath(path);
            // Clears an older row for the path, so the insert returns a fresh URI.
            getContentResolver().delete(ringtoneUri, MediaStore.MediaColumns.DATA + "=?", new String[]{ path });
            // If the insert yields null, the following calls throw into the catch, which reports
            // the failure instead of the result dialog.
            Uri uri = getContentResolver().insert(ringtoneUri, values);
            System.out.println("url ringtone " + uri);

            // Setting a system default needs the write-settings right, which checkPermissions
            // types 1 and 2 both require. The matching Settings.System key is then also written
            // with the same URI.
            RingtoneManager.setActualDefaultRingtoneUri(getActivity(), type, uri);
            if (type == RingtoneManager.TYPE_RINGTONE) {
                boolean saved = Settings.System.putString(getContentResolver(), Settings.System.RINGTONE, uri.toString());
                System.out.println("setAsDefaultRingtoneOrNotification TYPE_RINGTONE " + saved);
            } else if (type == RingtoneManager.TYPE_NOTIFICATION) {
                Settings.System.putString(getContentResolver(), Settings.System.NOTIFICATION_SOUND, uri.toString());
            } else if (type == RingtoneManager.TYPE_ALARM) {
                boolean saved = Settings.System.putString(getContentResolver(), Settings.System.ALARM_ALERT, uri.toString());
                // Read back only for the log line below.
                Uri alarmUri = RingtoneManager.getActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_ALARM);
                System.out.println("setAsDefaultRingtoneOrNotification TYPE_ALARM " + saved + ", " + alarmUri.toString());
            }
            System.out.println("setAsDefaultRingtoneOrNotification " + path + ", " + ringtoneUri + ", " + uri);
        } catch (Exception e) {
            e.printStackTrace();
            showSoundFailed();
            return;
        }

        // == works because soundTag only ever holds one of these interned literals. Exactly one
        // branch matches, so the dialog shows whenever the sound was set.
        if (soundTag == "/Alarm") {
            showResultDialog(message);
        }
        if (soundTag == "/SMSNOTIF") {
            showResultDialog(message);
        }
        if (soundTag == "/Ringtone") {
            showResultDialog(message);
        }
    }

    /**
     * Type 0 needs storage access only, type 1 storage plus write settings, and type 2
     * AppUtils.checkAndRequestPermissions plus write settings; each check runs without asking. On
     * failure with ask set, the permission dialog opens for that type. Any other type passes.
     */
    public final boolean checkPermissions(int type, boolean ask) {
        if (type == 0) {
            boolean permitted = AppUtils.checkStoragePermissions(this, false);

            if (!permitted) {
                if (ask)
                    showPermissionDialog(type);

                return false;
            }
        } else if (type == 1) {
            if (!AppUtils.checkStoragePermissions(this, false) || !AppUtils.canWriteSettings(getActivity())) {
                if (ask)
                    showPermissionDialog(type);

                return false;
            }
        } else if (type == 2) {
            boolean isAllEnabled = AppUtils.checkAndRequestPermissions(this, false);
            isAllEnabled = isAllEnabled && AppUtils.canWriteSettings(getActivity());

            if (!isAllEnabled) {
                if (ask)
                    showPermissionDialog(type);

                return false;
            }
        }

        return true;
    }

    /**
     * The layout's second part shows only for type 2. Allow requests runtime permissions through
     * AppUtils and, for types 1 and 2, also opens the write-settings screen when needed, so
     * results can come back to both onRequestPermissionsResult and onActivityResult. Deny only
     * shows the warning.
     */
    public final void showPermissionDialog(final int type) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_view_1, null);
        View part2 = contentView.findViewById(R.id.layout_part_2);
        if (type == 2) {
            part2.setVisibility(View.VISIBLE);
        } else {
            part2.setVisibility(View.GONE);
        }
        if (!isFinishing()) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
            sweetAlertDialog.setCustomView(contentView);
            sweetAlertDialog.setConfirmButton("Allow", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    switch (type) {
                        case 2:
                            AppUtils.checkAndRequestPermissions(getActivity(), true);
                            requestWriteSettings(RTDtlsActivity.this);
                            break;
                        case 1:
                            AppUtils.checkStoragePermissions(getActivity(), true);
                            requestWriteSettings(RTDtlsActivity.this);
                            break;
                        case 0:
                            AppUtils.checkStoragePermissions(getActivity(), true);
                            break;
                        default:
                            break;
                    }
                }
            });
            sweetAlertDialog.setCancelText("Deny");
            sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    showPermissionWarning();
                }
            });

            sweetAlertDialog.show();
        }

        // Set even when the dialog was skipped because the activity is finishing.
        actionPending = true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is kept, so the next tap starts it again from the beginning.
        playState = PlayState.PAUSE;
        notifyStateChanged();
    }

    /**
     * Reschedules itself every 100 ms while the player plays, and stops once it is paused,
     * completed or released. The duration comes from durationSeconds when positive (30 gives 30000
     * ms). Otherwise it comes from the player, with 60000 ms used when the player reports less
     * than 1.
     */
    public Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                long duration = 0;
                if (mediaPlayer != null) {
                    System.out.println("Media duration " + mediaPlayer.getDuration());
                    if (durationSeconds > 0) {
                        duration = durationSeconds * 1000;
                    } else {
                        duration = mediaPlayer.getDuration();
                        if (duration < 1) {
                            duration = 1000 * 60;
                        }
                    }
                }
                int progress = AppUtils.getPercentage(mediaPlayer.getCurrentPosition(), duration);
                // Sends the percentage, with the current state, to the card at itemIndex.
                prodAdapter.updateProgress(itemIndex, playState, progress);
                handler.postDelayed( this, 100 );
            }
        }
    };

    /**
     * With no player, one is created only when online or when a local file exists. Otherwise
     * nothing starts, though playRequested stays true. With a player, playback pauses or resumes
     * (a player still loading starts once it is prepared) and the ticker restarts.
     */
    public final void togglePlayback() {
        playRequested = true;
        if ( mediaPlayer == null ) {
            final RingtoneItem ringtoneItem = currentItem;
            if ( ConnectivityReceiver.isConnected() || ringtoneItem.hasLocalFile() ) {
                try {
                    // mediaPlayer is null here, so this only resets playState and the item's
                    // progress before the new player is built.
                    stopPlayback();
                    playState = PlayState.LOADING;
                    durationSeconds = ringtoneItem.duration;
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnCompletionListener( this );
                    mediaPlayer.setAudioStreamType( AudioManager.STREAM_MUSIC );
                    if ( ringtoneItem.hasLocalFile() ) {
                        mediaPlayer.setDataSource( ringtoneItem.getFilePath() );
                    } else {
                        mediaPlayer.setDataSource( ringtoneItem.url );
                    }
                    // playState is LOADING while the player prepares; RTDtlsPreparedListener
                    // receives the prepared player.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new RTDtlsPreparedListener(this));
                    ringtoneItem.progress = 0;
                } catch (Exception ex) {
                    playState = PlayState.NONE;
                    // A player whose source failed is never prepared: release it, so the next tap
                    // starts afresh.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    ex.printStackTrace();
                }
                notifyStateChanged();
            }
        } else {
            if ( mediaPlayer.isPlaying() ) {
                mediaPlayer.pause();
                playState = PlayState.PAUSE;
                playRequested = false;
            } else if ( playState != PlayState.LOADING ) {
                mediaPlayer.start();
                playState = PlayState.PLAYING;
            }
            notifyStateChanged();
            // Restarted after every tap; when paused, it runs once and stops.
            startProgressTicker();
        }
    }

    /**
     * Action codes from ProdAdapter's cards: 1 shares the app, 2 plays or pauses, 3 does nothing,
     * and 4 deletes a downloaded item or downloads it. Actions 2 and 4 first make the tapped card
     * current; other codes are ignored.
     */
    public final void handleItemAction(RingtoneItem item, int position, int action) {
        switch (action) {
            case 1:
                shareApp();
                break;
            case 2:
                itemIndex = position;
                currentItem = item;
                togglePlayback();
                break;
            case 3:
                break;
            case 4:
                itemIndex = position;
                currentItem = item;

                if ( currentItem.isDownloaded() ) {
                    if (!isFinishing()) {
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                        sweetAlertDialog.setTitleText("Delete");
                        sweetAlertDialog.setContentText("Want to delete?");
                        // Confirming deletes through RTDtlsDeleteDialogListener, using the item
                        // captured when the dialog was built.
                        sweetAlertDialog.setConfirmButton(getString(R.string.alert_ok_button), new RTDtlsDeleteDialogListener(this, currentItem));
                        sweetAlertDialog.setCancelText(getString(R.string.alert_cancel_button));
                        sweetAlertDialog.setCancelClickListener(new DialogDismissListener(this));
                        sweetAlertDialog.show();
                    }
                } else {
                    // Marks a card download, so that onRequestPermissionsResult resumes it as
                    // startDownload(0) once storage access is granted.
                    pendingAction = 1;
                    if (checkPermissions(0, true)) {
                        startDownload(0);
                    }
                }
                break;
        }
    }

    /**
     * Shares the app's store link as plain text through a chooser.
     */
    public final void shareApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=fenletor.newringtones2021.popularringtones2022");
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Choose"));
    }

    public final void shareRingtone(String path) {
        Uri uri = Uri.parse("file://" + path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Choose"));
    }

    /**
     * With no player it only resets state, and the card at itemIndex is updated only while
     * currentItem is set.
     */
    public final void stopPlayback() {
        MediaPlayer player = mediaPlayer;
        if ( player != null ) {
            player.stop();
            player.release();
            mediaPlayer = null;
        }

        PlayState state = PlayState.NONE;
        playState = state;

        RingtoneItem ringtoneItem = currentItem;
        if ( ringtoneItem != null ) {
            ringtoneItem.progress = 0;
            ringtoneItem.playState = state;

            prodAdapter.setPlayState(itemIndex, playState);
        }
    }

    public final void deleteRingtoneFile(RingtoneItem item) {
        item.downloadProgress = 0;

        // Stops any playback first, which also resets the current card.
        stopPlayback();

        // The path is read before deleteDownload removes the record that holds it.
        String path = DownloadDatabaseHelper.getInstance(getActivity()).getLocalPath(item.id);
        DownloadDatabaseHelper.getInstance(getActivity()).deleteDownload(item.id);
        if (path != null) {
            File file = new File( path );
            if( file.exists() ) {
                file.delete();
            }
        }
    }

    /**
     * When offline, an error dialog shows and no request or progress dialog is created. Otherwise
     * the file goes to AppUtils.getRingtoneFolderPath under the item's file name, and completion
     * is handled by DownloadListener with the given action.
     */
    public final void startDownload(final int action) {
        System.out.println("startDownload " + action);
        if (!NetworkUtil.isNetworkConnected(getActivity())) {
            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText("");
            pDialog.setContentText("Not connected to internet");
            pDialog.show();
            return;
        }

        downloadProgressDialog = new ProgressDialog(this);
        downloadProgressDialog.setMessage("Downloading " + currentItem.title);
        downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadProgressDialog.setCancelable(false);

        // The dialog is not cancelable, so this button, handled by DialogCancelListener, is the
        // only way out of it.
        downloadProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogCancelListener(RTDtlsActivity .this));
        downloadProgressDialog.show();

        DownloadRequestBuilder request = new DownloadRequestBuilder(currentItem.url, AppUtils.getRingtoneFolderPath(), currentItem.getFileName());
        DownloadRequest downloadRequest = new DownloadRequest( request );
        downloadRequest.onStartOrResumeListener = new OnStartOrResumeListener() {

            @Override
            public void onStartOrResume() {

            }
        };
        downloadRequest.onPauseListener = new OnPauseListener() {
            @Override
            public void onPause() {

            }
        };
        downloadRequest.onProgressListener = new OnProgressListener() {

            @Override
            public void onProgress(Progress progressInfo) {
                long total = progressInfo.totalBytes;
                // When the total is 0 or less, the fixed total is used: 78242 bytes received then
                // gives 7824200 / 156485 = 49 percent.
                if (total <= 0) {
                    total = 156485L;
                }
                // Multiplies in long before dividing, so 50000 of 200000 bytes gives 25.
                int progress = (int) ((progressInfo.currentBytes * 100) / total);
                if (downloadProgressDialog != null) {
                    downloadProgressDialog.setProgress(progress);
                }
            }
        };
        downloadRequest.onDownloadListener = new DownloadListener( RTDtlsActivity.this, action );

        // The request id is the hash of the MD5 hex of url, folder and file name
        String requestKey = downloadRequest.url + File.separator + downloadRequest.dirPath + File.separator + downloadRequest.fileName;
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(requestKey.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder hex = new StringBuilder(digest.length * 2);
        // Each byte is masked to 0..255 and padded to two hex digits, so 0x0a gives "0a" and the
        // 16-byte digest always gives 32 characters.
        for (byte value : digest) {
            int unsigned = value & 0xff;
            if (unsigned < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(unsigned));
        }
        // The same URL, folder and name always give the same id, so a repeated request replaces
        // the earlier entry in currentRequestMap.
        downloadRequest.downloadId = hex.toString().hashCode();

        DownloadRequestQueue queue = DownloadRequestQueue.getInstance();
        // Enqueues through the downloader library's queue directly: the request is registered,
        // marked QUEUED, numbered from the queue's sequence and submitted to its download
        // executor.
        queue.currentRequestMap.put(downloadRequest.downloadId, downloadRequest);
        downloadRequest.status = Status.QUEUED;
        downloadRequest.sequenceNumber = queue.sequenceGenerator.incrementAndGet();
        Core.getInstance().getExecutorSupplier().forDownloadTasks().submit(new DownloadRunnable(downloadRequest));
    }

    public void startProgressTicker() {
        // Removing first keeps a single ticker chain, however often this is called.
        handler.removeCallbacks(progressTicker);
        handler.postDelayed(progressTicker, 100);
    }

    public final void notifyStateChanged() {
        // itemIndex picks the card, and the state sent is whatever playState holds at the time of
        // the call.
        prodAdapter.setPlayState(itemIndex, playState);
    }
}
