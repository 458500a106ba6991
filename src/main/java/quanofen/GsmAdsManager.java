/*
 * Holds integer codes one to seven, one per ad format, which placements use to choose a format.
 */
package quanofen;

/**
 * Ad types as the placements number them.
 */
public final class GsmAdsManager {
    public static final int OPEN = 1;
    public static final int INTER = 2;
    public static final int SMART = 3;
    public static final int BANNER = 4;
    public static final int LARGE = 5;
    public static final int NATIVE = 6;
    public static final int REWARD = 7;
}
