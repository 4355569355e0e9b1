/*
 * Converts java.sql.Time to and from JSON strings on a 12-hour clock with hours, minutes, seconds
 * and an AM/PM marker, and maps JSON null to null in both directions. The factory returns an
 * adapter only when the raw type is exactly java.sql.Time. Each adapter owns one SimpleDateFormat
 * that is not thread-safe, so every parse and format call locks on the adapter.
 */
package sqltypes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SqlTimeAdapter extends TypeAdapter {

    static final TypeAdapterFactory SQL_TIME_FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter create(Gson gson, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Time.class ? new SqlTimeAdapter() : null;
        }
    };
    private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        write(out, (Time)value);
    }

    private SqlTimeAdapter() {
    }

    @Override
    public Time read(JsonReader in) throws IOException {
        if(in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            String s = in.nextString();

            try {
                synchronized(this) {
                    // The pattern has no date fields, so the parsed value falls on the epoch day,
                    // and the Time carries that day's offset for the given clock time in the
                    // default time zone.
                    Date date = this.format.parse(s);
                    return new Time(date.getTime());
                }
            } catch (ParseException e) {
                // Text that does not match the pattern, such as a missing AM/PM marker, becomes a
                // JsonSyntaxException carrying the text and the JSON path.
                throw new JsonSyntaxException("Failed parsing \'" + s + "\' as SQL Time; at path " + in.getPreviousPath(), e);
            }
        }
    }

    public void write(JsonWriter out, Time value) throws IOException {
        if(value == null) {
            out.nullValue();
        } else {
            String s;
            synchronized(this) {
                s = this.format.format(value);
            }

            out.value(s);
        }

    }
}
