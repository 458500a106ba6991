// Stands in for GMS measurement's flags holder (g6.ga_2): no remote flags here, so each flag is off.
package g6;

public final class ga_2 {
    public static final ga_2 b = new ga_2();

    public ga_2 zza() {
        return this;
    }

    public boolean zzd() {
        return false;
    }

    public boolean zzi() {
        return false;
    }

    public boolean zzs() {
        return false;
    }
}
