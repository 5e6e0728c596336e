/*
 * Stores the running Application in a static field during onCreate so getInstance can hand it out
 * without a Context.
 */
package fenletor.newringtones2021.popularringtones2022;

import android.app.Application;

public class DroidApp extends Application {

    public static DroidApp instance;

    public static synchronized DroidApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
