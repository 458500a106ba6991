/*
 * Closes the camera held by the given scanner activity when run; the scanner and its camera field
 * must be non-null by then.
 */
package app.ui.listeners;

import com.telsano.camscannerhd.activity.ScannerActivity;

public final class CloseScannerRunnable implements Runnable {
    public final ScannerActivity scanner;

    @Override
    public final void run() {
        scanner.camera.close();
    }

    public CloseScannerRunnable(ScannerActivity scanner) {
        this.scanner = scanner;
    }
}
