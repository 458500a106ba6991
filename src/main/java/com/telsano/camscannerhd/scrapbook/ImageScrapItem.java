/*
 * Scrapbook item that holds a bitmap and always reports the IMAGE type.
 */
package com.telsano.camscannerhd.scrapbook;

import android.graphics.Bitmap;

public final class ImageScrapItem implements ScrapItem {
    public Bitmap bitmap;
    @Override
    public ScrapType getType() {
        return ScrapType.IMAGE;
    }

    public ImageScrapItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
