/*
 * Tests the details carousel, opened with the same extras the home screen sends. It covers playing
 * and pausing, a clip that cannot be opened, a card rebound to another row, and a favourite kept
 * across activities. The last test downloads a ringtone from the server, uses it through a set-as
 * option, and deletes it. MediaRows takes the place of the media store so that the rows the app
 * deletes can be checked.
 */
package fenletor.newringtones2021.popularringtones2022;

import static fenletor.newringtones2021.popularringtones2022.AppStart.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.DownloadDatabaseHelper;
import app.model.PlayState;
import app.model.RingtoneItem;

import cn.pedant.SweetAlert.SweetAlertDialog;

import fenletor.newringtones2021.popularringtones2022.adapter.ProdAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The details carousel, opened as the home screen opens it, with the server stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class RTDtlsActivityTest {

    /**
     * Builds four items with ids 101 to 104. Each URL ends in the item's id, so every item has its
     * own data source for ShadowMediaPlayer.
     */
    static ArrayList<RingtoneItem> items() {
        ArrayList<RingtoneItem> items = new ArrayList<>();
        String[] titles = {"Morning Bells", "Marimba Wake", "Soft Chime", "Summer Pop"};
        for (int i = 0; i < titles.length; i++) {
            RingtoneItem item = new RingtoneItem();
            item.id = 101 + i;
            item.title = titles[i];
            item.url = "https://api.example/best2020/files/" + item.id + ".mp3";
            item.duration = 1;
            items.add(item);
        }
        return items;
    }

    /**
     * The extras are the list under "items" and the start position under "item_index". The 200 ms
     * idle lets the carousel scroll to that position before any card is read.
     */
    static RTDtlsActivity open(ArrayList<RingtoneItem> items, int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RTDtlsActivity.class);
        intent.putExtra("items", items);
        intent.putExtra("item_index", index);
        RTDtlsActivity activity = Robolectric.buildActivity(RTDtlsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    /** The card nearest the middle of the carousel. */
    static ProdAdapter.ViewHolder shownCard(RTDtlsActivity activity) {
        RecyclerView picker = activity.item_picker;
        ProdAdapter.ViewHolder shown = null;
        // The card whose centre is closest to the picker's centre wins. With width 1080 the centre
        // is 540; a child at 300 to 780 has centre 540 and distance 0. Only children already laid
        // out are compared, and the method returns null when there are none.
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - picker.getWidth() / 2);
            if (distance < best) {
                best = distance;
                shown = (ProdAdapter.ViewHolder) picker.getChildViewHolder(child);
            }
        }
        return shown;
    }

    @Test
    public void theCarouselShowsTheChosenCardAndItsPlayButtonPlaysAndPauses() {
        ArrayList<RingtoneItem> items = items();
        // Index 2 is the third title, "Soft Chime".
        RTDtlsActivity activity = open(items, 2);
        ProdAdapter.ViewHolder card = shownCard(activity);
        assertEquals("Soft Chime", card.tv_name.getText().toString());

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(items.get(2).url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        card.btn_play_pause.performClick();
        // The loading spinner appears on the click itself. Preparing finishes only when the looper
        // idles, and only then is the state PLAYING.
        assertEquals(View.VISIBLE, card.audio_loading.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayState.PLAYING, activity.playState);
        assertEquals(View.VISIBLE, card.music_indicator.getVisibility());

        card.btn_play_pause.performClick();
        assertEquals(PlayState.PAUSE, activity.playState);
        assertEquals(View.INVISIBLE, card.music_indicator.getVisibility());
    }

    @Test
    public void aRingtoneThatCannotBeOpenedLeavesNoPlayerBehind() {
        ArrayList<RingtoneItem> items = items();
        RTDtlsActivity activity = open(items, 0);
        // addException makes setDataSource throw for this URL. The player is then expected to be
        // released and cleared, and the state is expected to go back to NONE.
        ShadowMediaPlayer.addException(DataSource.toDataSource(items.get(0).url), new IOException("unreadable"));
        shownCard(activity).btn_play_pause.performClick();
        assertNull(activity.mediaPlayer);
        assertEquals(PlayState.NONE, activity.playState);
    }

    @Test
    public void aCardReboundAsAnAdRowNoLongerActsForItsOldRingtone() {
        ArrayList<RingtoneItem> items = items();
        // Only item 3 is an ad row. Binding the card that shows item 2 to position 3 checks that
        // the click acts for the item bound last.
        items.get(3).showAd = true;
        RTDtlsActivity activity = open(items, 2);
        ProdAdapter.ViewHolder card = shownCard(activity);
        activity.prodAdapter.onBindViewHolder(card, 3);
        card.btn_play_pause.performClick();
        // assertSame checks that currentItem is the list object itself, not an equal copy.
        assertSame(items.get(3), activity.currentItem);
    }

    @Test
    public void aFavouriteSurvivesANewActivity() {
        RTDtlsActivity activity = open(items(), 0);
        // The click stores the favourite for id 101 in the database.
        shownCard(activity).btn_fav.performClick();

        // New objects carry no favourite flag. syncItems copies it in from the database, so the
        // second activity's card shows it selected.
        ArrayList<RingtoneItem> fresh = items();
        DownloadDatabaseHelper.getInstance(activity).syncItems(fresh);
        assertTrue(shownCard(open(fresh, 0)).btn_fav.isSelected());
        // getItems(2) returns the stored favourite as a row, id 101 first.
        assertEquals(101, DownloadDatabaseHelper.getInstance(activity).getItems(2).get(0).id);
    }

    static String titleOf(android.app.Dialog dialog) {
        return ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString();
    }

    /** The media store: records what the app deletes from it and takes each row it inserts. */
    public static class MediaRows extends ContentProvider {
        /**
         * Each delete is recorded as its selection followed by its arguments, so a test can
         * compare the exact query.
         */
        final List<String> deletes = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Every insert answers with row id 1 added to the URI, so the app gets a row URI.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            deletes.add(selection + " " + Arrays.toString(args));
            return 0;
        }
    }

    @Test
    public void aDownloadIsKeptUsedBySetAsWithoutDownloadingAgainAndDeleted() throws Exception {
        // These grants let the download write to storage and let Settings.System.canWrite return
        // true for the set-as step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS);
        RTDtlsActivity activity = open(items(), 1);
        RingtoneItem item = activity.items.get(1);

        shownCard(activity).btn_download.performClick();
        // localPath is set by DownloadListener.onDownloadComplete, so this waits for the whole
        // download.
        waitFor(() -> item.localPath != null);
        File file = new File(item.localPath);
        // The saved bytes must equal the server's file 102.wav, and the database must hold the
        // same path.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/102.wav").toPath()), Files.readAllBytes(file.toPath()));
        assertEquals(item.localPath, DownloadDatabaseHelper.getInstance(activity).getLocalPath(102));
        // The progress dialog is expected to be closed and cleared once the download completes.
        assertNull(activity.downloadProgressDialog);

        assertTrue(Settings.System.canWrite(activity));
        MediaRows media = new MediaRows();
        // Registering under MediaStore.AUTHORITY sends the app's media-store calls to MediaRows.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        activity.findViewById(R.id.btn_option1).performClick();
        // The item already has a local path, so the set-as option must use the file without
        // opening a new download dialog.
        assertNull("no second download", activity.downloadProgressDialog);
        // The only delete expected is the one whose _data matches this file's path, which removes
        // just the old rows for this file.
        assertEquals("only this file's old rows go", List.of("_data=? [" + item.localPath + "]"), media.deletes);
        assertEquals(activity.getString(R.string.change_rt_msg), titleOf(ShadowDialog.getLatestDialog()));

        // On an item that is already downloaded, the download button offers deletion.
        shownCard(activity).btn_download.performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete", titleOf(dialog));
        assertEquals("Want to delete?", ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Confirming removes the file and clears the path in the database.
        assertFalse(file.exists());
        assertNull(DownloadDatabaseHelper.getInstance(activity).getLocalPath(102));
    }
}
