/*
 * Adapts an upload callback to AdStatus.AdListener, forwarding the message and then clearing
 * AdStatus.isAdBusy.
 */
package adsmanager;

import tracking.PayloadUtils;

public final class ForwardingListener implements PayloadUtils.UploadCallback {
    public final AdStatus.AdListener listener;

    public ForwardingListener(AdStatus.AdListener adListener) {
        this.listener = adListener;
    }

    @Override
    public final void onSuccess(String str) {
        // The listener runs before the flag is cleared, so it still sees busy as true, and if it
        // throws, the flag stays set.
        this.listener.onSuccess(str);
        AdStatus.isAdBusy = false;
    }

    @Override
    public final void onError(String str) {
        this.listener.onFailure(str);
        AdStatus.isAdBusy = false;
    }
}
