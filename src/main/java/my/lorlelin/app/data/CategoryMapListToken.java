/*
 * Carries the generic type List<Map<String, Object>> so Gson can parse a JSON array into maps.
 */
package my.lorlelin.app.data;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class CategoryMapListToken extends TypeToken<List<Map<String, Object>>>
{
}
