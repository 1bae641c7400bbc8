/*
 * A component holding a static helper that reads an HTTP connection's whole response body into a
 * byte array; the component itself reports that it cannot initialize.
 */
package app.measurement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class StreamUtils extends InitializableComponent {
    public StreamUtils(MeasurementBase base) {
        super(base);
    }

    public static byte[] readStreamBytes(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        byte[] bytes;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // The loop stops at end of stream, which read signals with -1, and it also stops
                // on a read that returns 0 bytes.
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            bytes = byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            // On any failure the stream is closed if it was opened, and the original throwable is
            // rethrown; on success the stream is closed after the copy.
            if (inputStream != null) {
                inputStream.close();
            }
            throw th;
        }
        inputStream.close();
        return bytes;
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }
}
