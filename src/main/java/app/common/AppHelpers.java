/*
 * Groups unrelated static helpers with a few interface callbacks on a class that has no instance
 * fields, so INSTANCE, INSTANCE_F and INSTANCE_D differ only by identity. The static helpers throw
 * on a false condition or a null value, turn a Kotlin class reference into a boxed Java class, and
 * find a toolbar child TextView by its text. The interface methods keep no state of their own: zza
 * works only on the fu0 object it is given. Nothing in this class reads the name and attribute
 * arrays.
 */
package app.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.telsano.camscannerhd.R;

import ec.w_2;

import g6.ga_2;

import java.util.Objects;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import o6.o1_2;
import o6.p1_2;
import o6.q1_2;

import y5.fu0;
import y5.fy0;
import y5.ls0;
import y5.sk2;
import y5.t11;
import y5.xs0;

public final class AppHelpers implements w_2, o1_2, xs0, fy0{

    public static final String[] RESERVED_EVENT_NAMES = new String[]{"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
    /**
     * Holds 15 entries, the same count as RESERVED_EVENT_NAMES. Here _sno and _sid each occur
     * twice, at indices 10 and 13 and at 11 and 14.
     */
    public static final String[] RESERVED_PARAM_NAMES = new String[]{"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};
    public static final ls0 DEFAULT_FACTORY = new ls0(0);
    public static final int[] ATTRS = new int[]{R.attr.barHeight, R.attr.colorSeeds, R.attr.cornerRadius, R.attr.thumbBorder, R.attr.thumbBorderColor};

    public static final AppHelpers INSTANCE = new AppHelpers();
    public static final AppHelpers INSTANCE_F = new AppHelpers();
    public static final t11 PARSER = new t11(0);
    public static final t11 WRITER = new t11(1);
    public static final AppHelpers INSTANCE_D = new AppHelpers();

    @Override
    public Object zza_2(){
        p1_2 INSTANCE = q1_2.b;
        return ga_2.b.zza().zzs();
    }

    /**
     * Casts value to fu0, so a value of any other type throws ClassCastException. Flag c makes
     * it.b.b(it.a) run at most once per fu0. The flag is set only after that call returns, so if
     * the call throws, c stays false and the next zza on the same object tries again.
     */
    @Override
    public void zza(Object value) {
        fu0 it = (fu0)value;

        if (!it.c) {
            it.b.b(it.a);
            it.c = true;
        }
    }

    @Override
    public void c(Object value, y5.a_2 callback){
        sk2 sk = (sk2)value;
    }

    /** Ensures the truth of an expression.
     */
    public static void checkArgument(boolean b, @NonNull String errorMessage) {
        if (!b) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /** Returns the argument, throwing if it is null.
     */
    @NonNull
    public static Object requireNonNullValue(@Nullable Object value) {
        // Objects.requireNonNull throws NullPointerException with this fixed message. Otherwise
        // the same reference comes back typed Object, so callers must cast it.
        return Objects.requireNonNull(value, "Argument must not be null");
    }

    /**
     * Returns a Java Class that is never a primitive. Reference types come back unchanged, and a
     * primitive comes back as its wrapper: int maps to Integer.class and void to Void.class.
     */
    public static final Class getPrimitiveWrapper(KClass classifier) {
        Intrinsics.checkNotNullParameter(classifier, "<this>");
        // The cast assumes the KClass implementation is a ClassBasedDeclarationContainer; any
        // other implementation throws ClassCastException here.
        Class javaClass = ((ClassBasedDeclarationContainer) classifier).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        String name = javaClass.getName();
        // Each case picks a branch by the name's hash code and then confirms it with equals, so
        // names that share a hash cannot be confused. A name that fails the check breaks out to
        // the fallback below.
        switch (name.hashCode()) {
            case -1325958191:
                if (name.equals("double")) {
                    return Double.class;
                }
                break;
            case 104431:
                if (name.equals("int")) {
                    return Integer.class;
                }
                break;
            case 3039496:
                if (name.equals("byte")) {
                    return Byte.class;
                }
                break;
            case 3052374:
                if (name.equals("char")) {
                    return Character.class;
                }
                break;
            case 3327612:
                if (name.equals("long")) {
                    return Long.class;
                }
                break;
            case 3625364:
                if (name.equals("void")) {
                    return Void.class;
                }
                break;
            case 64711720:
                if (name.equals("boolean")) {
                    return Boolean.class;
                }
                break;
            case 97526364:
                if (name.equals("float")) {
                    return Float.class;
                }
                break;
            case 109413500:
                if (name.equals("short")) {
                    return Short.class;
                }
                break;
        }
        return javaClass;
    }


    /** get a TextView object by text content
     */
    @Nullable
    public static TextView findTextViewByText(@NonNull Toolbar toolbar, @NonNull CharSequence text) {
        // Scans only the toolbar's direct children, in index order, and returns the first TextView
        // whose text equals text character by character. TextViews nested deeper are not searched,
        // and null comes back when nothing matches.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView titleView = (TextView) child;
                if (TextUtils.equals(titleView.getText(), text)) {
                    return titleView;
                }
            }
        }
        return null;
    }

}
