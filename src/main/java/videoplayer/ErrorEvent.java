package videoplayer;

import java.io.Serializable;

/**
 * Queued by EventQueue and delivered through BufferedEventSink.sendError as code, message and details.
 */
public final class ErrorEvent {
    public String code;
    public String message;
    public Serializable details;
}
