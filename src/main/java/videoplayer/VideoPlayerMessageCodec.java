/*
 * Extends Flutter's standard message codec with one custom type, CreateMessage, so create calls
 * can carry it across the channel. Writing emits tag 129 followed by the five fields as a list,
 * and reading turns that list back into a CreateMessage. Every other tag or value goes to
 * StandardMessageCodec unchanged. One shared instance is exposed.
 */
package videoplayer;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

import io.flutter.plugin.common.StandardMessageCodec;

public final class VideoPlayerMessageCodec extends StandardMessageCodec {
    public static final VideoPlayerMessageCodec instance = new VideoPlayerMessageCodec();

    @Override
    public final Object readValueOfType(byte b, ByteBuffer byteBuffer) {
        // Tag 129 written by writeValue is read back as the signed byte -127 (129 - 256).
        if (b != -127) {
            return super.readValueOfType(b, byteBuffer);
        }
        // The fields are read in the same order writeValue writes them: asset, uri, packageName,
        // formatHint, httpHeaders.
        ArrayList fields = (ArrayList) readValue(byteBuffer);
        CreateMessage m = new CreateMessage();

        m.asset = (String) fields.get(0);
        m.uri = (String) fields.get(1);
        m.packageName = (String) fields.get(2);
        m.formatHint = (String) fields.get(3);
        Map headers = (Map) fields.get(4);
        // Only httpHeaders is required; the four string fields may be null.
        if (headers == null) {
            throw new IllegalStateException("Nonnull field \"httpHeaders\" is null.");
        }
        m.httpHeaders = headers;

        return m;
    }

    @Override
    public final void writeValue(ByteArrayOutputStream outputStream, Object obj) {
        if (obj instanceof CreateMessage) {
            outputStream.write(129);
            CreateMessage m = (CreateMessage) obj;

            ArrayList fields = new ArrayList<>(5);
            fields.add(m.asset);
            fields.add(m.uri);
            fields.add(m.packageName);
            fields.add(m.formatHint);
            fields.add(m.httpHeaders);

            // The list passes through writeValue again, and since it is not a CreateMessage, the
            // else branch hands it to the standard list encoding.
            writeValue(outputStream, fields);
        } else {
            super.writeValue(outputStream, obj);
        }
    }
}
