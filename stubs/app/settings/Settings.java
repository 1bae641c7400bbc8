// Stands in for the media library's registry settings.
package app.settings;

public final class Settings {
}
