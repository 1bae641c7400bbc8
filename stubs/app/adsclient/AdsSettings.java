// Stands in for the ads SDK's settings singleton and its flag store.
package app.adsclient;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();

    public final AdsFlags flags = new AdsFlags();
}
