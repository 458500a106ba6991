/*
 * Common type for scrapbook items, each reporting one of three kinds.
 */
package com.telsano.camscannerhd.scrapbook;

public interface ScrapItem {
    ScrapType getType();
    public enum ScrapType{IMAGE,TEXT,STICKER}

}
