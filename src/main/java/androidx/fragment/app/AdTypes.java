/*
 * Converts between ad-type names and GsmAdsManager's type numbers, using each name's position in
 * NAMES plus one.
 */
package androidx.fragment.app;

/**
 * The app's ad-type names: the name at index type - 1 (GsmAdsManager's numbers).
 */
public final class AdTypes {
    static final String[] NAMES = {"OPEN", "INTER", "SMART", "BANNER", "LARGE", "NATIVE", "REWARD"};

    /**
     * Matching is exact and case-sensitive: "INTER" gives 2, while "inter" throws.
     */
    public static int valueOf(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) return i + 1;
        }
        throw new IllegalArgumentException("No ad type " + name);
    }

    /**
     * Works only for types 1 to 7. Any other value, such as 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String name(int type) {
        return NAMES[type - 1];
    }
}
