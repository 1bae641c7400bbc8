// Stands in for the media library's store settings.
package app.storeconfig;

public final class Config {
}
