/*
 * Converts java.sql.Date to and from JSON strings holding an abbreviated month name, the day and a
 * four-digit year, and maps JSON null to null in both directions. The factory returns an adapter
 * only when the raw type is exactly java.sql.Date, so subclasses and other types go to other
 * factories. Each adapter owns one SimpleDateFormat, and read and write lock on the adapter
 * because that formatter keeps mutable state.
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
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class SqlDateAdapter extends TypeAdapter {

    static final TypeAdapterFactory SQL_DATE_FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter create(Gson gson, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Date.class ? new SqlDateAdapter() : null;
        }
    };
    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        write(out, (Date)value);
    }

    private SqlDateAdapter() {
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if(in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            String s = in.nextString();

            try {
                synchronized(this) {
                    // The parsed instant is midnight in the default time zone, and its
                    // milliseconds become the SQL date.
                    java.util.Date utilDate = this.format.parse(s);
                    return new Date(utilDate.getTime());
                }
            } catch (ParseException e) {
                // Unparseable text becomes a JsonSyntaxException naming the text and the JSON
                // path, with the ParseException kept as its cause.
                throw new JsonSyntaxException("Failed parsing \'" + s + "\' as SQL Date; at path " + in.getPreviousPath(), e);
            }
        }
    }

    public void write(JsonWriter out, Date value) throws IOException {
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
