package app.ui;

import fenletor.newringtones2021.popularringtones2022.SplashActivity;

public class ServerErrorListener implements g.a.b.q.a {
    public ServerErrorListener(SplashActivity activity) {
    }

    /**
     * Errors are ignored; AppHomeActivity.appStatus keeps its previous value.
     */
    @Override
    public void a(g.a.b.u error) {
    }
}
