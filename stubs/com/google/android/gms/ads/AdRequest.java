// Stand-in for the ads SDK's ad request and its builder. It does no network work.
package com.google.android.gms.ads;

public final class AdRequest {

    /** The error code of a request that found no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
