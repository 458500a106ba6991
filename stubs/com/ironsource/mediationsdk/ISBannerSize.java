// Stands in for the ironSource SDK's ISBannerSize.
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize("BANNER");
    public static final ISBannerSize LARGE = new ISBannerSize("LARGE");
    public static final ISBannerSize SMART = new ISBannerSize("SMART");
    public final String description;

    public ISBannerSize(String description) {
        this.description = description;
    }
}
