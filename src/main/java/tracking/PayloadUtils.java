/*
 * Holds the shapes TrackingUploader uses: name/value pairs that form its JSON body, and a callback
 * for the response body or an error message.
 */
package tracking;

public final class PayloadUtils {
    public static final class Param {
        public final String name;
        public final String value;

        public Param(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public interface UploadCallback {
        void onSuccess(String body);

        void onError(String message);
    }
}
