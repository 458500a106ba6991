// Stands in for the R8 helper a5.t_2: name of the unboxed AdManager PositionState type (1 none, 2 AdMob, 3 IronSource).
package a5;

public final class t_2 {
    public static String d(int type) {
        switch (type) {
            case 1: return "NONE";
            case 2: return "AD_MOB";
            case 3: return "IRON_SOURCE";
            default: return "null";
        }
    }
}
