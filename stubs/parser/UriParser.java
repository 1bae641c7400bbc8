// Stands in for the media library's loadable parser: turns a loaded stream into a result.
package parser;

import android.net.Uri;

import java.io.IOException;

public interface UriParser {
    Object parseFirstLine(Uri uri, source.SourceInputStream stream) throws IOException;
}
