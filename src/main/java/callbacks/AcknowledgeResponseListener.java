/*
 * Receives the answer to a purchase acknowledgement through one shared instance and ignores it.
 */
package callbacks;

import store.ResponseResult;

/**
 * The answer to a purchase acknowledgement; the app does nothing with it.
 */
public final class AcknowledgeResponseListener {
    /**
     * A single shared instance, since the listener holds no state.
     */
    public static final AcknowledgeResponseListener INSTANCE = new AcknowledgeResponseListener();

    public void onAcknowledged(ResponseResult result) {
    }
}
