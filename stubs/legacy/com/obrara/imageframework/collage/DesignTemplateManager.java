package com.obrara.imageframework.collage;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Stand-in: the collage templates, read from a template list
 * ([{"thumbnail": path, "frames": count, "layout": path}, ...]) in the app's assets or in a
 * folder (setBasePath). d tells whether a list has been read.
 */
public class DesignTemplateManager {
    private static DesignTemplateManager sInstance;

    public boolean d;
    private final Context mContext;
    private final ArrayList<TemplateInfo> mTemplates = new ArrayList<TemplateInfo>();
    private String mBasePath = "";
    private boolean mBaseIsAsset = true;

    private DesignTemplateManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized DesignTemplateManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DesignTemplateManager(context);
        }
        return sInstance;
    }

    /** Where the templates' files are: an asset folder (isAsset) or a folder on the device. */
    public void setBasePath(String path, boolean isAsset) {
        mBasePath = path;
        mBaseIsAsset = isAsset;
    }

    /** Reads the template list from the asset of that name. */
    public void setTemplateAsset(String assetName) throws IOException {
        a(mContext.getAssets().open(assetName));
    }

    /** Reads the template list from the stream (and closes it). */
    public void a(InputStream in) throws IOException {
        try {
            JSONArray list = new JSONArray(readAll(in));
            mTemplates.clear();
            for (int i = 0; i < list.length(); i++) {
                JSONObject template = list.getJSONObject(i);
                mTemplates.add(new TemplateInfo(template.getString("thumbnail"), template.getInt("frames"),
                        template.optString("layout")));
            }
            d = true;
        } catch (JSONException e) {
            throw new IOException("bad template list", e);
        }
    }

    public ArrayList<TemplateInfo> getTemplateArray() {
        return mTemplates;
    }

    /** Opens a template's file relative to the base path. */
    InputStream open(String relativePath) throws IOException {
        if (mBaseIsAsset) {
            return mContext.getAssets().open(relativePath);
        }
        String folder = mBasePath.endsWith("/") ? mBasePath : mBasePath + "/";
        return new FileInputStream(folder + relativePath);
    }

    static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
