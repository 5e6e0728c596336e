/*
 * Countdown that drives the splash progress bar on each tick and moves to the home screen when it
 * finishes.
 */
package app.ui;

import android.os.CountDownTimer;

import fenletor.newringtones2021.popularringtones2022.SplashActivity;

public class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity splash;

    public SplashCountdownTimer(SplashActivity activity, long total, long tick) {
        super(total, tick);
        splash = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // percentage of the 3 second splash that has passed
        int progress = (int) ((3000L - millisUntilFinished) * 100 / 3000L);
        // Example: 1500 ms left gives (3000 - 1500) * 100 / 3000 = 50; 2999 ms left gives 100 /
        // 3000, which integer division truncates to 0.
        splash.progressBar.setProgress(progress);
    }

    @Override
    public final void onFinish() {
        splash.progressBar.setProgress(100.0f);
        // The bar is set to full before navigating, because the last tick may not have reached
        // 100.
        splash.goToHome();
    }
}
