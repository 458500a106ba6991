/*
 * Saves each successful ad-config response as the raw message in the key-value store; a failed
 * request leaves the stored value as it was.
 */
package com.onesignal;

import adsmanager.AdStatus;
import storage.KeyValueStore;

/**
 * Keeps the remote ad config answered by the server (HAWK_JSON_DATA), read by AdRegistry on the
 * next start.
 */
public final class AdConfigListener implements AdStatus.AdListener {
    @Override
    public void onSuccess(String message) {
        KeyValueStore.instance.put("HAWK_JSON_DATA", message);
    }

    @Override
    public void onFailure(String message) {
    }
}
