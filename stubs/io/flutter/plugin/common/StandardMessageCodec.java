// Stands in for Flutter's standard message codec: null, booleans, numbers, strings, lists and maps in its binary form.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Encodes and decodes only null, booleans, Integer, Long, Double, String, List and Map, and throws
 * on any other value. Flutter's codec also writes Byte, Short, Float, BigInteger, any
 * CharSequence, byte arrays, and int, long, float and double arrays.
 */
public class StandardMessageCodec {
    public ByteBuffer encodeMessage(final Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        writeValue(stream, message);
        return ByteBuffer.wrap(stream.toByteArray());
    }

    public Object decodeMessage(final ByteBuffer message) {
        if (message == null) {
            return null;
        }
        Object value = readValue(message.order(ByteOrder.LITTLE_ENDIAN));
        if (message.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    public void writeValue(final ByteArrayOutputStream stream, final Object value) {
        if (value == null) {
            stream.write(0);
        } else if (value instanceof Boolean) {
            stream.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer) {
            stream.write(3);
            writeBytes(stream, (Integer) value, 4);
        } else if (value instanceof Long) {
            stream.write(4);
            writeBytes(stream, (Long) value, 8);
        } else if (value instanceof Double) {
            stream.write(6);
            while (stream.size() % 8 != 0) {
                stream.write(0);
            }
            writeBytes(stream, Double.doubleToLongBits((Double) value), 8);
        } else if (value instanceof String) {
            stream.write(7);
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            writeSize(stream, bytes.length);
            stream.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            stream.write(12);
            List list = (List) value;
            writeSize(stream, list.size());
            for (Object item : list) {
                writeValue(stream, item);
            }
        } else if (value instanceof Map) {
            stream.write(13);
            Map<?, ?> map = (Map) value;
            writeSize(stream, map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(stream, entry.getKey());
                writeValue(stream, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    public final Object readValue(final ByteBuffer buffer) {
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return readValueOfType(buffer.get(), buffer);
    }

    public Object readValueOfType(final byte type, final ByteBuffer buffer) {
        switch (type) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return buffer.getInt();
            case 4:
                return buffer.getLong();
            case 6:
                buffer.position((buffer.position() + 7) / 8 * 8);
                return buffer.getDouble();
            case 7: {
                byte[] bytes = new byte[readSize(buffer)];
                buffer.get(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            }
            case 12: {
                int size = readSize(buffer);
                ArrayList list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case 13: {
                int size = readSize(buffer);
                HashMap map = new HashMap();
                for (int i = 0; i < size; i++) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            // Type codes 5, 8 to 11 and 14 end here as corrupted. Flutter's codec reads them as a
            // big integer and as typed arrays.
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    private static void writeBytes(final ByteArrayOutputStream stream, final long value, final int count) {
        for (int i = 0; i < count; i++) {
            stream.write((int) (value >>> (8 * i)));
        }
    }

    private static void writeSize(final ByteArrayOutputStream stream, final int size) {
        if (size < 254) {
            stream.write(size);
        } else if (size <= 0xffff) {
            stream.write(254);
            writeBytes(stream, size, 2);
        } else {
            stream.write(255);
            writeBytes(stream, size, 4);
        }
    }

    private static int readSize(final ByteBuffer buffer) {
        int size = buffer.get() & 0xff;
        if (size < 254) {
            return size;
        }
        return size == 254 ? buffer.getChar() : buffer.getInt();
    }
}
