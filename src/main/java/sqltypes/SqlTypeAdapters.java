/*
 * Checks once, when the class loads, whether java.sql.Date can be loaded, and records the result
 * in SQL_TYPES_SUPPORTED. When it can, the static fields hold DateType instances that turn a
 * parsed java.util.Date into a java.sql.Date or Timestamp, together with the date, time and
 * timestamp adapter factories. Otherwise each of those fields is null, so callers must test the
 * flag before registering them.
 */
package sqltypes;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {

    public static final boolean SQL_TYPES_SUPPORTED;
    public static DefaultDateTypeAdapter.DateType sqlDateType;
    public static DefaultDateTypeAdapter.DateType sqlTimestampType;
    public static TypeAdapterFactory DATE_FACTORY;
    public static TypeAdapterFactory TIME_FACTORY;
    public static TypeAdapterFactory TIMESTAMP_FACTORY;

    static {
        boolean sqlTypesSupported;
        try {
            // Only the load result matters here; a ClassNotFoundException marks the SQL types as
            // unavailable.
            Class.forName("java.sql.Date");
            sqlTypesSupported = true;
        } catch (ClassNotFoundException classNotFoundException) {
            sqlTypesSupported = false;
        }

        SQL_TYPES_SUPPORTED = sqlTypesSupported;
        if(sqlTypesSupported) {
            sqlDateType = new DefaultDateTypeAdapter.DateType(Date.class) {
                @Override
                protected Date deserialize(java.util.Date date) {
                    // Only the milliseconds carry over, e.g. 86400000 becomes the java.sql.Date
                    // one day after the epoch.
                    return new Date(date.getTime());
                }
            };
            sqlTimestampType = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override
                protected Timestamp deserialize(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            DATE_FACTORY = SqlDateAdapter.SQL_DATE_FACTORY;
            TIME_FACTORY = SqlTimeAdapter.SQL_TIME_FACTORY;
            TIMESTAMP_FACTORY = SqlTimestampAdapter.SQL_TIMESTAMP_FACTORY;
        } else {
            sqlDateType = null;
            sqlTimestampType = null;
            DATE_FACTORY = null;
            TIME_FACTORY = null;
            TIMESTAMP_FACTORY = null;
        }

    }
}
