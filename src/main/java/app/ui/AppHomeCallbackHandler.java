/*
 * Keeps an AppHomeActivity in a final field for the g.b.a.a.a_2 callback interface.
 */
package app.ui;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;

public class AppHomeCallbackHandler implements g.b.a.a.a_2 {
    public final AppHomeActivity activity;

    public AppHomeCallbackHandler(AppHomeActivity activity) {
        this.activity = activity;
    }

}
