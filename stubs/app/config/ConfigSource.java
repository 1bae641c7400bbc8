// Stands in for the media library's configuration source; the library hands it in.
package app.config;

public interface ConfigSource {
}
