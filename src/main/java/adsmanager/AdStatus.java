/*
 * Global ad-busy flag plus a success/failure listener contract.
 */
package adsmanager;

public final class AdStatus {
    public static boolean isAdBusy = false;

    public interface AdListener {
        void onSuccess(String message);

        void onFailure(String message);
    }
}
