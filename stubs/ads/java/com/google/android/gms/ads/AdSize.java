/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves and which is not rebuilt:
 * only the members this app calls. No ad ever fills.
 */
package com.google.android.gms.ads;

public class AdSize {
    /**
     * The SDK's sizes carry dimensions, for example 320 by 50 for BANNER. These carry none.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize LARGE_BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
