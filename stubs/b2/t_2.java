// Stands in for androidx.work's WorkSpecDao (b2.t_2): work specs kept in memory by id.
package b2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class t_2 {
    public final Map<String, s_2> a = new ConcurrentHashMap<>();

    public s_2 m(String id) {
        return a.get(id);
    }
}
