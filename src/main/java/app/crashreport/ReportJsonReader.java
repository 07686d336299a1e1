/*
 * Reads the parts of a stored crash report back from JSON: each part type has an ObjectReader,
 * and readArray reads a JSON array of such parts into an immutable list.
 */
package app.crashreport;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.encoding.ReportEncoder;
import app.report.ImmutableItemList;

public class ReportJsonReader {

    public static final ReportEncoder ENCODER = new ReportEncoder();

    public interface ObjectReader {
        Object readNotification(JsonReader jsonReader) throws IOException;
    }

    public static ImmutableItemList readArray(JsonReader jsonReader, ObjectReader reader) throws IOException {
        List<Object> items = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            items.add(reader.readNotification(jsonReader));
        }
        jsonReader.endArray();
        return new ImmutableItemList(items);
    }
}
