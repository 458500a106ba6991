/*
 * Holds stateless helpers: a Glide transcoder that passes resources through unchanged, color
 * formatting, storing a ViewModelStoreOwner on a view, a blocking wait on a Future that survives
 * interrupts, names for custom-tab error codes, and a null check. INSTANCE_A and INSTANCE_B have
 * no fields, so they behave alike.
 */
package app.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.telsano.camscannerhd.R;

import g6.ga_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import o6.o1_2;
import o6.p1_2;
import o6.q1_2;

public final class MiscHelpers implements o1_2, ResourceTranscoder{

    public static final MiscHelpers INSTANCE_A = new MiscHelpers();
    public static final MiscHelpers INSTANCE_B = new MiscHelpers();

    @Override
    public Object zza_2(){
        p1_2 INSTANCE = q1_2.b;
        return ga_2.b.zza().zzd();
    }

    @NonNull
    @Override
    public Resource transcode(@NonNull Resource toTranscode, @NonNull Options options) {
        // Returns the given resource unchanged and ignores options.
        return toTranscode;
    }

    /** Converts an alpha fraction (0..1) to an alpha value (0..255).
     */
    public static int toAlpha(float value) { return Math.round(255.0F * value); }


    /**
     * Without showAlpha, the top byte is masked off and six hex digits are printed, so 0x80FF0000
     * gives #FF0000. With showAlpha, all eight digits are printed, giving #80FF0000; a negative
     * int prints as its unsigned bits.
     */
    @NonNull
    public static String toHexString(int color, boolean showAlpha) {
        String format;
        int value = color;
        if ( !showAlpha ){
            value = color & 0xFFFFFF;
        }
        if ( showAlpha ){
            format = "#%08X";
        } else {
            format = "#%06X";
        }
        return String.format(format, value).toUpperCase();
    }

    /**
     * Replaces any owner set earlier on this view under the same id.
     */
    public static void setViewModelStoreOwner(View current, ViewModelStoreOwner owner){
        // the owner is stored as a view tag
        current.setTag(R.id.view_tree_view_model_store_owner, owner);
    }

    /**
     * Blocks until the future completes. An interrupt during get is recorded and the wait is
     * retried. The finally block restores the thread's interrupt flag, even when get throws
     * ExecutionException or CancellationException.
     */
    public static <T> T getUninterruptibly(Future<T> future) throws ExecutionException {
        boolean interrupted = false;

        try {
            Object result;
            while(true) {
                try {
                    result = future.get();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            return (T) result;

        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }


    /**
     * Codes 2 to 8 have names. Any other value, including 0 and 1, gives WRONG_EXP_SETUP, so the
     * empty starting value is never returned.
     */
    public static String customTabsErrorName(int error){
        String result = "";
        switch (error) {
            case 2:
                result = "CONTEXT_NOT_AN_ACTIVITY";
                break;
            case 3:
                result = "CONTEXT_NULL";
                break;
            case 4:
                result = "CCT_NOT_SUPPORTED";
                break;
            case 5:
                result = "CCT_READY_TO_OPEN";
                break;
            case 6:
                result = "ACTIVITY_NOT_FOUND";
                break;
            case 7:
                result = "EMPTY_URL";
                break;
            case 8:
                result = "UNKNOWN";
                break;
            default:
                result = "WRONG_EXP_SETUP";
                break;
        }

        return result;
    }

    /** Ensures that an object reference is not null.
     */
    public static void checkNotNull(@Nullable Object obj, @NonNull String message) {
        // A null obj throws IllegalArgumentException, not NullPointerException.
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }


}
