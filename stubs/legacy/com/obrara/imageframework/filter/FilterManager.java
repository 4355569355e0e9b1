package com.obrara.imageframework.filter;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the image framework's filter manager: the filter list comes from an asset
 * ([{"name": ..., "matrix": [20 numbers]}, ...]); a filter is a colour matrix applied on the
 * manager's own thread, and the result is handed to the listener on the main thread.
 */
public class FilterManager {

    public interface FilterProcessListener {
        void onCompleteFilterProcess(Bitmap image, int index, Object userInfo);

        void onFailureFilterProcess();
    }

    protected static FilterManager instance;
    protected Context context;
    protected boolean initialized;
    protected FilterProcess filterProcess;
    protected IBinder filterService;
    protected final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            filterService = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            filterService = null;
        }
    };

    private final ArrayList<FilterInfo> filters = new ArrayList<FilterInfo>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected FilterManager() {
    }

    public static FilterManager getInstance(Context mContext) {
        if (instance == null) {
            instance = new FilterManager();
            instance.filterProcess = instance.new FilterProcess();
            instance.filterProcess.start();
            instance.context = mContext;
        }
        if (instance.context == null) {
            instance.context = mContext;
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Reads the filter list from the app's assets. */
    public void setFilterAsset(String assetName) throws IOException {
        InputStream in = context.getAssets().open(assetName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            JSONArray list = new JSONArray(out.toString("UTF-8"));
            filters.clear();
            for (int i = 0; i < list.length(); i++) {
                JSONObject filter = list.getJSONObject(i);
                JSONArray values = filter.getJSONArray("matrix");
                float[] matrix = new float[20];
                for (int j = 0; j < matrix.length; j++) {
                    matrix[j] = (float) values.getDouble(j);
                }
                filters.add(new FilterInfo(filter.getString("name"), i, matrix));
            }
            initialized = true;
        } catch (JSONException e) {
            throw new IOException("bad filter list " + assetName, e);
        } finally {
            in.close();
        }
    }

    /** The filters, as a list of the caller's own (PhotoReviewListAdapterFilter.reloadData empties its list before refilling it from this one). */
    public ArrayList<FilterInfo> getFilterArray() {
        return new ArrayList<FilterInfo>(filters);
    }

    /** Filters a copy of the image with filter number index; the listener gets it with userInfo. */
    public void applyFilterImage(Bitmap image, int index, FilterProcessListener listener, Object userInfo) {
        filterProcess.requests.add(new Object[]{image, index, listener, userInfo});
    }

    protected class FilterProcess extends Thread {
        final LinkedBlockingQueue<Object[]> requests = new LinkedBlockingQueue<Object[]>();

        public FilterProcess() {
            super("FilterProcess");
            setDaemon(true);
        }

        @Override
        public void run() {
            while (true) {
                final Object[] request;
                try {
                    request = requests.take();
                } catch (InterruptedException e) {
                    return;
                }
                final Bitmap source = (Bitmap) request[0];
                final int index = (Integer) request[1];
                final FilterProcessListener listener = (FilterProcessListener) request[2];
                Bitmap result = null;
                if (source != null && index >= 0 && index < filters.size()) {
                    result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                    paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(filters.get(index).matrix)));
                    new Canvas(result).drawBitmap(source, 0, 0, paint);
                }
                final Bitmap filtered = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (filtered != null) {
                            listener.onCompleteFilterProcess(filtered, index, request[3]);
                        } else {
                            listener.onFailureFilterProcess();
                        }
                    }
                });
            }
        }
    }
}
