/*
 * Receives camera preview frames from ScannerController's camera thread, decodes each one with
 * ZXing and passes the first result on the UI thread. The handler field also acts as the on
 * switch: frames are ignored while it is null, and it is cleared when a result is delivered. So
 * setResultHandler must be called again to scan another code. setFormats limits which barcode
 * formats the reader tries.
 */
package scanner;

import android.content.Context;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Decodes the camera's preview frames and hands the first code found to the result handler. */
public class QrScannerView extends ScannerController {
    /**
     * Every format ZXing knows; pass it to setFormats to accept any code.
     */
    public static final List<BarcodeFormat> FORMATS = Arrays.asList(BarcodeFormat.values());

    public interface ResultHandler {
        void handleResult(Result result);
    }

    /**
     * One reader is reused for every frame and reset after each decode, so no state carries into
     * the next frame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private ResultHandler resultHandler;

    public QrScannerView(Context context) {
        super(context);
    }

    public void setFormats(List<BarcodeFormat> formats) {
        reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, formats));
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /** Decodes one NV21 frame; a code found stops the preview and goes to the handler on the UI thread. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (resultHandler == null) {
            return;
        }
        // The frame size is taken from the camera's current preview size.
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result;
        try {
            // The luminance source reads the whole frame, from left 0 and top 0 at full width and
            // height, and does not mirror it.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false))));
        } catch (NotFoundException e) {
            // Finding no code is the usual case; the next frame is tried instead.
            return;
        } finally {
            reader.reset();
        }
        // Delivery moves to the UI thread. The handler is read and nulled there, so only one
        // result is passed on even if several frames decode before this runs.
        post(() -> {
            ResultHandler handler = resultHandler;
            resultHandler = null;
            if (handler != null && cameraHolder != null) {
                // The preview is stopped before the handler runs, so no more frames arrive while
                // the result is handled.
                session.stop();
                handler.handleResult(result);
            }
        });
    }
}
