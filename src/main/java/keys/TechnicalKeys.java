/*
 * Holds the technical part of an analytics event. App version, environment and data layer version
 * are fixed when the object is built. Event time and sequence are private, so they change only
 * through their setters. The remaining values are public fields that callers assign directly, and
 * the getters read back whatever was last assigned. Until assigned, the strings are empty, the
 * level is FREE, the web view flag is false and the sequence is 0.
 */
package keys;

/** The technical values of analytics events; the event time and sequence advance with each event. */
public class TechnicalKeys {
    /**
     * Each level carries the text written into the event through value, so PREMIUM gives
     * "premium".
     */
    public enum ServiceLevel {
        FREE("free"), PREMIUM("premium");

        public final String value;

        ServiceLevel(String value) { this.value = value; }
    }

    private final String appVersion;
    private final String environment;
    private final String datalayerVersion;
    private String eventTime = "";
    /**
     * Starts at 0 and nothing in this class increments it, so the count moves only when a caller
     * passes a new value to setEventSequence.
     */
    private int eventSequence = 0;
    /**
     * These fields have no setters, so callers assign them in place.
     */
    public ServiceLevel serviceLevel = ServiceLevel.FREE;
    public String hostName = "";
    /**
     * Unlike the other strings, assetType starts as "app" rather than empty.
     */
    public String assetType = "app";
    public String productType = "";
    public String tenantName = "";
    public String assetGroupName = "";
    public String assetName = "";
    public String tenantId = "";
    public boolean webView = false;
    public String errorCode = "";

    public TechnicalKeys(String appVersion, String environment, String datalayerVersion) {
        this.appVersion = appVersion;
        this.environment = environment;
        this.datalayerVersion = datalayerVersion;
    }

    public String getAppVersion() { return appVersion; }
    public String getEnvironment() { return environment; }
    public String getDatalayerVersion() { return datalayerVersion; }
    public String getEventTime() { return eventTime; }
    public void setEventTime(String eventTime) { this.eventTime = eventTime; }
    public int getEventSequence() { return eventSequence; }
    public void setEventSequence(int eventSequence) { this.eventSequence = eventSequence; }
    public ServiceLevel getServiceLevel() { return serviceLevel; }
    public String getHostName() { return hostName; }
    public String getAssetType() { return assetType; }
    public String getProductType() { return productType; }
    public String getTenantName() { return tenantName; }
    public String getAssetGroupName() { return assetGroupName; }
    public String getAssetName() { return assetName; }
    public String getTenantId() { return tenantId; }
    public boolean isWebView() { return webView; }
    public String getErrorCode() { return errorCode; }
}
