/*
 * Supplies the SKU list and hooks run before queries and after failures.
 */
package billing;

import java.util.ArrayList;

public interface BillingConfig {
    void initialize();

    void close();

    ArrayList<String> getSkuList();
}
