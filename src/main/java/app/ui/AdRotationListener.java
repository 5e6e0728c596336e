/*
 * Counts category clicks in the shared AppUtils instance and lets every second click try the
 * fullScreenAd2 interstitial. On an ad click the category is stored as pendingCategory; the ad is
 * shown if loaded, otherwise showCategory opens the pending category. Non-ad clicks open the
 * category through the static showCategoryFor helper.
 */
package app.ui;

import com.google.android.gms.ads.InterstitialAd;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;
import fenletor.newringtones2021.popularringtones2022.utility.AppUtils;
import app.ui.listener.ItemClickListener;
import app.model.Category;

public class AdRotationListener implements ItemClickListener {
    public final AppHomeActivity activity;

    public AdRotationListener(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object data, int index) {
        // The AppUtils instance is created on first use, and the click counter lives on that
        // shared static object rather than on this listener or the activity.
        if (AppUtils.instance == null) {
            AppUtils.instance = new AppUtils();
        }
        boolean shouldShowAd;
        // every second click shows the full-screen ad
        AppUtils utils = AppUtils.instance;
        // Worked trace: from 0 the counter becomes 1, which is below 2, so no ad; the next click
        // makes it 2, which resets it to 0 and takes the ad path.
        utils.categoryClickCount += 1;
        if (utils.categoryClickCount < 2) {
            shouldShowAd = false;
        } else {
            utils.categoryClickCount = 0;
            shouldShowAd = true;
        }


        if (shouldShowAd) {
            activity.pendingCategory = (Category) data;

            InterstitialAd ad = activity.fullScreenAd2;
            if (ad != null) {
                if (ad.isLoaded()) {
                    ad.show();
                } else {
                    activity.showCategory(activity.pendingCategory);
                }
            } else {
                activity.showCategory(activity.pendingCategory);
            }
        } else {
            // Non-ad clicks go through the static helper with the clicked data and leave
            // pendingCategory untouched.
            AppHomeActivity.showCategoryFor(activity, (Category) data);
        }
    }
}
