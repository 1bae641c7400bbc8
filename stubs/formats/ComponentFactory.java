// Stands in for the media library's sample stream factory and its chunk iterator.
package formats;

import components.Component;

public interface ComponentFactory {
    Component createSampleStream(ComponentFormat bestEffortFormat, SessionManager drmSessionManager);

    Component createDefault();

    long getTimestampUs();

    long getEndTimestampUs();

    boolean next();
}
