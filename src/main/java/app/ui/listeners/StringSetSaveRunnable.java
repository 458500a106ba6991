/*
 * Runnable whose kind picks one of two jobs. Kind 0 shows a scanner's result bitmap in its preview
 * and hides the progress indicator. Any other kind writes all items of a StringSetStore to its
 * SharedPreferences under the store's key.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import com.telsano.camscannerhd.activity.ScannerActivity;

import storage.StringSetStore;

public final class StringSetSaveRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                ScannerActivity scanner = (ScannerActivity) owner;
                scanner.previewImage.setImageBitmap(scanner.resultBitmap);
                scanner.hideProgress();
            }
            default -> {
                // Persists all items as one separator-joined string
                StringSetStore store = (StringSetStore) owner;
                // Locking on items keeps other code that locks the same list from changing it
                // during the loop; the lock is held through the commit.
                synchronized (store.items) {
                    SharedPreferences.Editor editor = store.preferences.edit();
                    String key = store.key;
                    StringBuilder builder = new StringBuilder();
                    for (String item : store.items) {
                        builder.append(item);
                        // The separator follows every item, including the last: items "a" and "b"
                        // with "," give "a,b,", and no items give "".
                        builder.append(store.separator);
                    }
                    // commit writes synchronously, so this branch waits for the write; its boolean
                    // result is not checked.
                    editor.putString(key, builder.toString()).commit();
                }
            }
        }
    }

    public StringSetSaveRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
