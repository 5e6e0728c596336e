/*
 * Handles a click on a category item by recording the click time on the activity and storing the
 * clicked category there as pendingCategory. It then shows the activity's topFavAd interstitial if
 * that ad exists and has loaded. If the ad is missing or has not loaded, the pending category is
 * opened right away through the activity.
 */
package app.ui;

import com.google.android.gms.ads.InterstitialAd;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;
import app.ui.listener.ItemClickListener;
import app.model.Category;

public class AdLoadListener implements ItemClickListener {
    public final AppHomeActivity activity;

    public AdLoadListener(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object data, int index) {
        // The time check passes on the first click, when lastUpdateTime is still 0, and on any
        // later click whose current time is past the stored value.
        if (activity.lastUpdateTime == 0 || System.currentTimeMillis() - activity.lastUpdateTime > 0) {

            activity.lastUpdateTime = System.currentTimeMillis();
            // The category is stored on the activity before the ad check, so the ad path and both
            // direct-open paths read the same pendingCategory value.
            activity.pendingCategory = (Category) data;
            // show the loaded ad first, otherwise open the category directly
            InterstitialAd ad = activity.topFavAd;
            if (ad != null) {
                if (ad.isLoaded()) {
                    ad.show();
                } else {
                    activity.openCategory(activity.pendingCategory);
                }
            } else {
                activity.openCategory(activity.pendingCategory);
            }
        } else {
            // Reached only when lastUpdateTime is nonzero and the clock has not moved past it; the
            // category opens with no ad, and neither stored field changes.
            activity.openCategory((Category) data);
        }
    }
}
