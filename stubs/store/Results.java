// Stands in for Play Billing's fixed BillingResults (zzbb, inlined under store.*).
package store;

public final class Results {
    public static final ResponseResult OK = new ResponseResult(0, "");
    public static final ResponseResult ALREADY_CONNECTED = OK;
    public static final ResponseResult CLIENT_NOT_READY = new ResponseResult(-1, "Client is not ready.");
    public static final ResponseResult SERVICE_DISCONNECTED = new ResponseResult(-1, "Service disconnected.");
    public static final ResponseResult NOT_SUPPORTED = new ResponseResult(-2, "Feature not supported.");
    public static final ResponseResult SERVICE_TIMEOUT = new ResponseResult(-3, "Timeout communicating with service.");
    public static final ResponseResult UNAVAILABLE = new ResponseResult(3, "Billing service unavailable on device.");
    public static final ResponseResult INVALID_TOKEN = new ResponseResult(5, "Invalid purchase token.");
    public static final ResponseResult ALREADY_CONNECTING = new ResponseResult(5, "Client is already connecting.");
    public static final ResponseResult EMPTY_SKU_TYPE = new ResponseResult(5, "SKU type can't be empty.");
    public static final ResponseResult EMPTY_PRODUCT_TYPE = new ResponseResult(5, "Product type can't be empty.");
}
