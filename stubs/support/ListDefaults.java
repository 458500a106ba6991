// Stands in for the default immutable list Play Billing carries (ImmutableList.of()).
package support;

public final class ListDefaults {
    public static final ListBase DEFAULT = new ListBase();
}
