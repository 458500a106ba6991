/*
 * Builds a flat JSON object from name/value params and sends it by POST to the config_server
 * resource string plus the params' path value. It blocks on network I/O, so it has to run off the
 * main thread. onSuccess is called only for status 200; any other status or any exception goes to
 * onError.
 */
package tracking;

import com.telsano.camscannerhd.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import core.AppContext;

/**
 * POSTs the params as a JSON object to the config server (R.string.config_server) at the
 * params' "path", and hands the answer's body to the callback.
 */
public final class TrackingUploader implements Runnable {
    public final PayloadUtils.Param[] params;
    public final PayloadUtils.UploadCallback callback;

    public TrackingUploader(PayloadUtils.Param[] params, PayloadUtils.UploadCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        StringBuilder json = new StringBuilder("{");
        for (PayloadUtils.Param param : params) {
            // A comma goes before every pair but the first. A length above 1 means something
            // already follows the opening brace.
            if (json.length() > 1) json.append(',');
            // Every value is written as a JSON string, numbers included. For params path=/t and
            // id=7 the body is {"path":"/t","id":"7"}.
            json.append('"').append(param.name).append("\":\"").append(param.value).append('"');
        }
        String body = json.append('}').toString();
        try {
            // The path is read back out of the built body. Without a path param, optString adds no
            // suffix, and the request goes to the server string alone.
            String path = new JSONObject(body).optString("path");
            URL url = new URL(AppContext.context.getString(R.string.config_server) + path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Ten-second limits on connecting and on each read stop a silent server from holding
            // the thread without end.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            // Must be set before getOutputStream, so the connection accepts a request body.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the status completes the exchange. For codes of 400 and above, the body
            // comes from the error stream.
            int code = connection.getResponseCode();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // getErrorStream can return null. The loop checks for that, and try-with-resources
            // does not close a null resource.
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1.
                for (int n; in != null && (n = in.read(buffer)) > 0; ) answer.write(buffer, 0, n);
            }
            connection.disconnect();
            // Only 200 counts as success. Other 2xx codes, such as 204, reach onError as "HTTP
            // 204".
            if (code == 200) {
                callback.onSuccess(answer.toString("UTF-8"));
            } else {
                callback.onError("HTTP " + code);
            }
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so onError
            // always gets a non-null string.
            callback.onError(String.valueOf(e.getMessage()));
        }
    }
}
