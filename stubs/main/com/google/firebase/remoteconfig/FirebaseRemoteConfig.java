package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in (firebase-config is not served). Its server is the stand-in backend's template (see
 * fetch), or an empty one without a backend: after activate() the app reads the template's
 * values, else its in-app defaults (setDefaultsAsync) and, for keys without one, Firebase's
 * static defaults (false, "").
 */
public class FirebaseRemoteConfig {
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_FAILURE = 1;
    public static final int LAST_FETCH_STATUS_THROTTLED = 2;

    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;
    private long fetchTimeMillis = -1;

    /**
     * This stub needs no initialized FirebaseApp here, unlike Firebase, whose getInstance throws
     * IllegalStateException when the default app has not been initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads a defaults map XML resource: defaultsMap / entry / key, value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        Map<String, String> map = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        map.put(key, value);
                        key = value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(map);
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches the server template: where the setting "app.backend.url" names a stand-in backend,
     * its /remote-config/template (an "entries" object of key to value, in the reply's data), else
     * an empty one.
     * Nothing is in use until activate(). The stand-in server answers each fetch (no throttling).
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // The interval argument is ignored in this stub; Firebase instead returns its cached
        // values without a request while the last successful fetch is younger than that interval.
        Map<String, String> template = new HashMap<>();
        String backend = System.getProperty("app.backend.url");
        if (backend != null && !backend.isEmpty()) {
            try {
                java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(backend + "/remote-config/template").openConnection();
                try (java.io.InputStream in = connection.getInputStream()) {
                    String body = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                    org.json.JSONObject reply = new org.json.JSONObject(body);
                    org.json.JSONObject data = reply.optJSONObject("data");
                    org.json.JSONObject entries = (data != null ? data : reply).optJSONObject("entries");
                    if (entries != null) {
                        for (java.util.Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            template.put(key, entries.getString(key));
                        }
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                synchronized (this) {
                    lastFetchStatus = LAST_FETCH_STATUS_FAILURE;
                }
                return Tasks.forException(e);
            }
        }
        synchronized (this) {
            fetched = template;
            fetchTimeMillis = System.currentTimeMillis();
            lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return fetch(settings.getMinimumFetchIntervalInSeconds());
    }

    /** Puts the fetched values in use; true when they differ from those in use before. */
    public synchronized Task<Boolean> activate() {
        // Fetched values equal to those in use give false here, while Firebase compares fetch
        // times, so there a newer fetch with the same values still activates and gives true.
        if (fetched == null || fetched.equals(activated)) {
            return Tasks.forResult(false);
        }
        activated.clear();
        activated.putAll(fetched);
        return Tasks.forResult(true);
    }

    public synchronized String getString(String key) {
        String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        // An in-use value that is neither a true nor a false word gives false in this stub;
        // Firebase then falls back to the in-app default for that key.
        return TRUE_REGEX.matcher(getString(key)).matches();
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        final int status = lastFetchStatus;
        final long time = fetchTimeMillis;
        final FirebaseRemoteConfigSettings current = settings;
        return new FirebaseRemoteConfigInfo() {
            @Override
            public int getLastFetchStatus() {
                return status;
            }

            @Override
            public long getFetchTimeMillis() {
                return time;
            }

            @Override
            public FirebaseRemoteConfigSettings getConfigSettings() {
                return current;
            }
        };
    }
}
