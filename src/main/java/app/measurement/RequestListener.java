/*
 * A callback that receives a finished request's status, any IOException and the response bytes.
 */
package app.measurement;

import java.io.IOException;

public interface RequestListener {
    void onRequestFinished(int status, IOException error, byte[] response);
}
