/*
 * Checks rules that the screens depend on, without building an activity. It covers the filtering
 * in CategoryAdapter, the duration and percentage helpers in AppUtils, and how
 * DownloadDatabaseHelper keeps favourites and downloads apart and reads a missing file. It also
 * checks that RingtoneLoader reports an error response through its status code.
 */
package fenletor.newringtones2021.popularringtones2022;

import static fenletor.newringtones2021.popularringtones2022.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.db.DownloadDatabaseHelper;
import app.db.RingtoneLoader;
import app.model.Category;
import app.model.RingtoneItem;

import fenletor.newringtones2021.popularringtones2022.adapter.CategoryAdapter;
import fenletor.newringtones2021.popularringtones2022.utility.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a category with the title "c" plus its id.
     */
    static Category category(int id, int type, String key, boolean hidden) {
        Category category = new Category();
        category.id = id;
        category.type = type;
        category.key = key;
        category.title = "c" + id;
        category.hidden = hidden;
        return category;
    }

    static List<Integer> ids(List<Category> categories) {
        List<Integer> ids = new ArrayList<>();
        for (Category category : categories) {
            ids.add(category.id);
        }
        return ids;
    }

    @Test
    public void categoryListsDropHiddenOnesLayoutOneKeepsTypeOneAndOthersDropTopDownloads() {
        ArrayList<Category> all = new ArrayList<>(List.of(category(1, 1, "TOP_downloads", false),
                category(2, 1, null, false), category(3, 2, "Funny", false), category(4, 1, "x", true)));
        // Layout 1 keeps visible type-1 categories: 1 and 2 stay, 3 is type 2 and 4 is hidden.
        // Layout 2 keeps 2 and 3: hidden 4 goes, and so does 1, keyed TOP_downloads.
        assertEquals(List.of(1, 2), ids(new CategoryAdapter(context, all, 1, null).items));
        assertEquals(List.of(2, 3), ids(new CategoryAdapter(context, all, 2, null).items));
    }

    @Test
    public void durationsShowHoursOnlyWhenThereAreAnyAndPercentagesCountWholeSeconds() {
        // 65 s gives 1:05 without an hours field; 3725 s is 1 h 2 min 5 s, giving 1:02:05.
        assertEquals("1:05", AppUtils.formatDuration(context, 65));
        assertEquals("1:02:05", AppUtils.formatDuration(context, 3725));
        // 1500 and 3000 count as 1 and 3 whole seconds, and 1 of 3 is 33, not 50.
        assertEquals(33, AppUtils.getPercentage(1500, 3000));
    }

    @Test
    public void theDatabaseKeepsFavouritesAndDownloadsApartAndAGoneFileCountsAsNotDownloaded() throws Exception {
        DownloadDatabaseHelper db = DownloadDatabaseHelper.getInstance(context);
        assertNull(db.getLocalPath(7));
        File file = File.createTempFile("ringtone", ".mp3");
        // The row holds a favourite and a download for the same id.
        db.setFavorite(7, 0, 1);
        db.setLocalPath(7, file.getPath());

        RingtoneItem item = new RingtoneItem();
        item.id = 7;
        item.title = "Seven";
        // syncItems fills in the stored flags on the item passed in.
        db.syncItems(List.of(item));
        assertTrue(item.isFavorite());
        assertTrue(item.isDownloaded());
        assertEquals("Seven", db.getItems(3).get(0).title);

        file.delete();
        // isDownloaded checks that the file exists, so deleting the file makes it false while the
        // database path is still set.
        assertFalse(item.isDownloaded());
        db.deleteDownload(7);
        assertNull(db.getLocalPath(7));
        assertTrue(db.getItems(3).isEmpty());
        // deleteDownload clears only the path: list 3 is empty, while list 2 still holds id 7 as a
        // favourite.
        assertEquals(7, db.getItems(2).get(0).id);
    }

    @Test
    public void theLoaderReportsTheServersStatusOnError() throws Exception {
        int[] status = {-1};
        // Id 999 makes the server answer 404. The callback stores the status, and waitFor polls
        // until it changes from -1.
        new RingtoneLoader().fetch("https://api.example/best2020/ringtones/999", (code, response) -> status[0] = code);
        waitFor(() -> status[0] != -1);
        assertEquals(404, status[0]);
    }
}
