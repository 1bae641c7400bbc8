// Stands in for the media library's xs:dateTime parser: a date-time line to epoch milliseconds.
package util;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAccessor;

public final class TextParser {
    public static Object parse(String line) throws IOException {
        if (line == null) {
            throw new IOException("No date-time line");
        }
        try {
            TemporalAccessor parsed = DateTimeFormatter.ISO_DATE_TIME.parseBest(line.trim(), OffsetDateTime::from, LocalDateTime::from);
            OffsetDateTime time = parsed instanceof OffsetDateTime
                    ? (OffsetDateTime) parsed
                    : ((LocalDateTime) parsed).atOffset(ZoneOffset.UTC);
            // Returns the milliseconds boxed as an Object, where the media library's parser
            // returns a primitive long.
            return time.toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new IOException(e);
        }
    }
}
