// Stand-in for the ads SDK's banner view: never has an ad; the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import g.e.b.a.a.c_2;
import g.e.b.a.a.e_2;
import g.e.b.a.a.f_2;

public class AdView extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;
    public c_2 adListener;
    public e_2 lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 listener) {
        this.adListener = listener;
    }

    /** Loads a banner: the request is kept, but no ad ever arrives. */
    public void loadAd(AdRequest request) {
        a(request);
    }

    /** Loads a banner: the request is kept, but no ad ever arrives. */
    public void a(e_2 request) {
        this.lastRequest = request;
    }
}
