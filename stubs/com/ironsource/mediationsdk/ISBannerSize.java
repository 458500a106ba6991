// Stands in for the ironSource SDK's ISBannerSize.
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    /**
     * These sizes carry no dimensions here, unlike the SDK's sizes.
     */
    public static final ISBannerSize BANNER = new ISBannerSize();
    public static final ISBannerSize LARGE = new ISBannerSize();
    public static final ISBannerSize SMART = new ISBannerSize();
}
