// Stands in for the empty list Play Billing answers with (an empty, non-null list).
package support;

import java.util.Collections;
import java.util.List;

public final class EmptyLists {
    public static final List LIST = Collections.emptyList();
}
