/*
 * Reads and writes java.sql.Timestamp by delegating to the adapter that Gson supplies for
 * java.util.Date, so timestamps use the same text form as plain dates. The factory matches only
 * the exact Timestamp class and looks up the date adapter each time it creates one. Reading
 * converts the returned Date into a Timestamp by its milliseconds, and a null Date stays null.
 */
package sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

class SqlTimestampAdapter extends TypeAdapter {

    static final TypeAdapterFactory SQL_TIMESTAMP_FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter create(Gson gson, TypeToken<T> typeToken) {
            if(typeToken.getRawType() == Timestamp.class) {
                TypeAdapter dateTypeAdapter = gson.getAdapter(Date.class);
                return new SqlTimestampAdapter(dateTypeAdapter);
            } else {
                return null;
            }
        }
    };
    private final TypeAdapter dateAdapter;

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        write(out, (Timestamp)value);
    }

    private SqlTimestampAdapter(TypeAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = (Date)this.dateAdapter.read(in);
        // Only getTime's milliseconds are copied, so the result holds no precision finer than a
        // millisecond.
        return date != null?new Timestamp(date.getTime()):null;
    }

    public void write(JsonWriter out, Timestamp value) throws IOException {
        // A Timestamp is a java.util.Date, so the date adapter can write it directly without
        // conversion.
        this.dateAdapter.write(out, value);
    }
}
