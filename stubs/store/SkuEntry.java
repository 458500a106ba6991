// Stands in for Play Billing's product id entry of a details query (inlined under store.*).
package store;

public final class SkuEntry {
    public final String sku;

    public SkuEntry(String sku) {
        this.sku = sku;
    }
}
