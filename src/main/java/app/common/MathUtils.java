/*
 * Provides stateless numeric and platform helpers: dp-to-pixel conversion, zig-zag decoding, the
 * last element of a stepped integer progression, a main-thread check, and splitting a packet
 * buffer into three byte arrays. splitTimestamps builds its second and third arrays with toBytes,
 * so both follow the device's native byte order.
 */
package app.common;

import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;

import g6.ga_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import o6.o1_2;
import o6.p1_2;
import o6.q1_2;

import u7.k_2;

public class MathUtils implements o1_2{

    public static final MathUtils INSTANCE = new MathUtils();

    public MathUtils(){}

    @Override
    public Object zza_2(){
        p1_2 INSTANCE = q1_2.b;
        return ga_2.b.zza().zzi();
    }


    public static boolean equalsNullable(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * applyDimension yields a float, and the int cast truncates toward zero: at density 2.625, a
     * size of 10 gives 26.25 and returns 26.
     */
    public static int dpToPx(@NonNull Context context, @Dimension int size) {
        DisplayMetrics r = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, r);
    }


    /**
     * Maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2. For n=3, -(n & 1) is all ones, and XOR with 3>>>1=1
     * gives -2.
     */
    public static long zigZagDecode64(long n) {
        return -(n & 1) ^ (n >>> 1);
    }

    public static int zigZagDecode32(int n) {
        return -(n & 1) ^ (n >>> 1);
    }

    /**
    * Returns the last element of the progression that starts at [min], runs towards [max]
    * and advances by [step].
    *
    * @param min the first element of the progression.
    * @param max the bound of the progression.
    * @param step the step of the progression; must not be zero.
    * @return the last element of the progression.
    */
    public static final int alignToStep(int min, int max, int step) {
        int res = max;
        if (step > 0) {
            if (res <= min) {
                return res;
            } else {
                int s = step;
                int remRes = res % s;

                // Java's % keeps the dividend's sign, so -7 % 3 is -1; adding s turns it into 2.
                if (remRes < 0) {
                    remRes += s;
                }

                int remMin = min % s;

                if (remMin < 0) {
                    remMin += s;
                }

                // Moves res down by the gap between the two remainders, taken in 0..s-1, so res
                // lands on min plus a whole number of steps. With min 0, max 10 and step 3, the
                // remainders are 1 and 0, so res becomes 9.
                res -= ((remRes - remMin) % s + s) % s;
                return res;
            }
        } else if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
        } else if (res >= min) {
            return res;
        } else {
            int s = -step;
            int remRes = res % s;

            if (remRes < 0) {
                remRes += s;
            }

            int remMin = min % s;

            if (remMin < 0) {
                remMin += s;
            }

            res += ((remMin - remRes) % s + s) % s;
            return res;
        }
    }

    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void setOffset(k_2 obj, float offset, float percent) {
        throw null;
    }

    public static byte[] toBytes(long i)
    {
        ByteBuffer bb = ByteBuffer.allocate(Long.SIZE / 8);
        // The order must be set before putLong. On a little-endian device, 1 becomes 01 followed
        // by seven zero bytes.
        bb.order(ByteOrder.nativeOrder());
        bb.putLong(i);
        return bb.array();
    }

    public static List splitTimestamps(byte[] b){
        int timestampTicks = ((b[11] & 0xFF) << 8) | (b[10] & 0xFF); // 16-bit little-endian value at offset 10

        // 48 kHz sample count converted to nanoseconds
        long secsPart = (long) timestampTicks * 1000000000L / 48000L;

        // The long multiplication avoids int overflow: 65535 ticks gives 1,365,312,500 ns, and
        // 48000 ticks gives exactly 10^9. Reading index 11 needs b to hold at least 12 bytes.
        byte[] nanosPartByteArray = toBytes(secsPart);

        byte[] secsPartByteArray = toBytes(80000000L);

        // The list holds b itself, then the converted tick value, then the fixed value, in that
        // order.
        List list = new ArrayList(3);
        list.add(b);
        list.add(nanosPartByteArray);
        list.add(secsPartByteArray);
        return list;
    }

    public MathUtils(Context context){}
}
