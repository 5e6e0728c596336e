/*
 * Drives the home screen against the server. A fresh activity is built before each test, and the
 * test waits until the category list has been filled from the server's answer. The tests then
 * click rows, tabs and controls and check the adapters, the player state, the dialogs shown and
 * the intents started. All waiting goes through AppStart.waitFor or by idling the main looper, so
 * every callback the activity posts runs on the test thread.
 */
package fenletor.newringtones2021.popularringtones2022;

import static fenletor.newringtones2021.popularringtones2022.AppStart.count;
import static fenletor.newringtones2021.popularringtones2022.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.DownloadDatabaseHelper;
import app.model.PlayState;
import app.model.RingtoneItem;
import app.ui.ServerCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The home screen against the server stand-in (stubs/server/start.sh). */
@RunWith(RobolectricTestRunner.class)
public class AppHomeActivityTest {

    AppHomeActivity home;

    @Before
    public void openHome() throws Exception {
        // appStatus is a static field, so a value left by an earlier test would carry over; 0
        // keeps the network check from opening the exit dialog.
        AppHomeActivity.appStatus = 0;
        home = Robolectric.buildActivity(AppHomeActivity.class).setup().get();
        // setup() returns before the server answers, so the test polls until the category adapter
        // holds rows.
        waitFor(() -> count(home.rv_list_category) > 0);
    }

    /**
     * waitFor gives up silently after its time limit, so the assert turns a title that never
     * appeared into a failure. The 100 ms idle lets the list lay out its rows, because
     * findViewHolderForAdapterPosition returns null for rows that have not been laid out.
     */
    void waitForItems(String title) throws Exception {
        waitFor(() -> title.equals(home.tv_top_category.getText().toString()));
        assertEquals(title, home.tv_top_category.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    static List<String> titles(List<RingtoneItem> items) {
        List<String> titles = new ArrayList<>();
        for (RingtoneItem item : items) {
            titles.add(item.title);
        }
        return titles;
    }

    @Test
    public void listsTheServedCategoriesAndShowsTheRingtonesOfTheOnePicked() throws Exception {
        // layout 1 keeps visible type-1 categories; layout 2 drops Top_Downloads and hidden ones
        assertEquals(2, count(home.rv_list_category));
        // The top list has three rows.
        assertEquals(3, count(home.rv_list_top));

        // Position 1 is the second category; its holder exists only because the list was laid out
        // while waitFor ran.
        RecyclerView.ViewHolder row = home.rv_list_category.findViewHolderForAdapterPosition(1);
        row.itemView.findViewById(R.id.btn_category).performClick();
        waitForItems("Classic Phones");
        assertEquals(List.of("Old Rotary", "Office Desk Phone", "Retro Beep"), titles(home.itemAdapter.items));
        assertTrue(row.itemView.findViewById(R.id.btn_category).isSelected());
    }

    @Test
    public void searchFindsRingtonesByTitle() throws Exception {
        home.et_search.setText("rotary");
        home.et_search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitForItems("rotary");
        assertEquals(List.of("Old Rotary"), titles(home.itemAdapter.items));
    }

    @Test
    public void aRowPlaysAndASecondTapPauses() throws Exception {
        // searchItemsFor is static and takes the activity, so the test starts the search directly
        // without the search field.
        AppHomeActivity.searchItemsFor(home, "Retro");
        waitForItems("Retro");
        RingtoneItem item = home.itemAdapter.items.get(0);
        // ShadowMediaPlayer fails to prepare any data source it has no info for. This registers a
        // clip of 1000 ms with a preparation delay of 0 for the row's URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.url), new ShadowMediaPlayer.MediaInfo(1000, 0));

        playButton().performClick();
        // Preparing completes through posted callbacks, so the looper must idle before the state
        // reads PLAYING.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(PlayState.PLAYING, item.playState);
        assertEquals(View.VISIBLE, home.layout_controllers.getVisibility());

        // The second click needs no idle, because pausing changes the state straight away.
        playButton().performClick();
        assertEquals(PlayState.PAUSE, item.playState);
        assertTrue(!home.mediaPlayer.isPlaying());
    }

    View playButton() {
        // The holder is looked up again on every call, since a rebind can put a different holder
        // at position 0.
        return home.rv_list_item_by_category.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_play_pause);
    }

    @Test
    public void favouritesAndDownloadsTabsListWhatTheDatabaseHolds() throws Exception {
        // The empty search loads the full list and is awaited before the database rows are
        // written.
        AppHomeActivity.searchItemsFor(home, "");
        waitForItems("");
        DownloadDatabaseHelper db = DownloadDatabaseHelper.getInstance(home);
        db.setFavorite(301, 0, 1);
        // A download is recorded only by its path; this test reads it back through the downloads
        // tab and never creates the file.
        db.setLocalPath(402, "/sdcard/Ringtone_Mobile/402.mp3");

        home.findViewById(R.id.btn_tab_fav).performClick();
        assertEquals(List.of("Laughing Duck"), titles(home.itemAdapter.items));
        home.findViewById(R.id.btn_tab_download).performClick();
        assertEquals(List.of("Rain Drops"), titles(home.itemAdapter.items));

        // openDetails(0) opens the first row of the tab shown, here downloads. The intent carries
        // list type 3 and the list itself, whose first item has id 402.
        home.openDetails(0);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(RTDtlsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getIntExtra("rt_list_type", 0));
        assertEquals(402, ((ArrayList<RingtoneItem>) details.getSerializableExtra("items")).get(0).id);
    }

    @Test
    public void eachControlOpensItsScreenOrIntent() {
        // Each control maps to one screen: btn_menu to PrivacyActivity, btn_search to FAQActivity,
        // btn_about to AboutActivity.
        assertEquals(PrivacyActivity.class.getName(), startedBy(home.btn_menu).getComponent().getClassName());
        assertEquals(FAQActivity.class.getName(), startedBy(home.findViewById(R.id.btn_search)).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), startedBy(home.findViewById(R.id.btn_about)).getComponent().getClassName());
        // Rating opens the store page for this app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=fenletor.newringtones2021.popularringtones2022",
                startedBy(home.findViewById(R.id.btn_rate)).getDataString());
        Intent share = startedBy(home.findViewById(R.id.btn_share));
        // Sharing is wrapped in a chooser, and the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // close offers the favourites through AppHomeDialogListener
        home.findViewById(R.id.btn_close).performClick();
        // The close prompt is the latest dialog; confirming it shows the favourites list instead
        // of closing the screen.
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals("Favourites", home.tv_top_category.getText().toString());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks only the activity
     * started by this click.
     */
    Intent startedBy(View control) {
        control.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void anAppStatusOtherThanZeroShowsTheExitDialogThatOffersTheNewApp() {
        // appLink is the package that the store link points to; with appStatus at 1 the network
        // check opens the exit dialog.
        AppHomeActivity.appStatus = 1;
        AppHomeActivity.appLink = "new.app.link";
        // The check is posted straight to retryHandler so the test does not wait for its next
        // scheduled run; idle() then runs it.
        home.retryHandler.post(new app.ui.NetworkCheckTask(home));
        shadowOf(Looper.getMainLooper()).idle();

        SweetAlertDialog exit = null;
        // Other dialogs may be open as well, so the loop keeps the last SweetAlertDialog it finds.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog) {
                exit = (SweetAlertDialog) dialog;
            }
        }
        assertNotNull(exit);
        exit.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=new.app.link",
                shadowOf(home).getNextStartedActivity().getDataString());
        // This reset is reached only when the asserts pass; openHome sets 0 again in any case.
        AppHomeActivity.appStatus = 0;
    }

    @Test
    public void offlineShowsTheNoticeAndAServerErrorAnAlert() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Five seconds of looper time let the periodic check run and show tv_error.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, home.tv_error.getVisibility());

        // Status 500 with a null body makes the callback show the "Server not found" alert.
        new ServerCallback(home).onResult(500, null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Server not found", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }
}
