// Stand-in for the ads SDK's AdRequest: the same request as g.e.b.a.a.e_2, under its public name.
package com.google.android.gms.ads;

import g.e.b.a.a.e_2;

public class AdRequest extends e_2 {

    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends e_2.a {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
