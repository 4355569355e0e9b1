package com.obbeza.presto.deals.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.ExecutionException;

/**
 * Image loading through Glide. A model is a URL, a drawable resource id or a Uri. A placeholder or
 * error resource of 0 or below means none. The Bitmap loads block, so they run off the main thread.
 */
public class ImageLoader {

    /** A drawable resource as a URL that Glide (and the friend lists that store avatar paths) can load. */
    public static String getDrawableUrl(Context context, int resId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + context.getResources().getResourcePackageName(resId) + "/"
                + context.getResources().getResourceTypeName(resId) + "/"
                + context.getResources().getResourceEntryName(resId);
    }

    public static void load(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void load(Context context, Object model, int placeholder, int error, ImageView imageView) {
        request(context, model, placeholder, error).into(imageView);
    }

    public static void load(Context context, Object model, int placeholder, int error,
                            RequestListener<Drawable> listener, ImageView imageView) {
        request(context, model, placeholder, error).listener(listener).into(imageView);
    }

    /** Loads with the corners rounded by radiusDp. */
    public static void load(Context context, Object model, ImageView imageView, float radiusDp) {
        Glide.with(context).load(model)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.round(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, radiusDp, context.getResources().getDisplayMetrics())))))
                .into(imageView);
    }

    /** The image at url as a bitmap of width x height, or the placeholder's when it can't be had. */
    public static Bitmap load(Context context, String url, int placeholder, int width, int height) {
        Bitmap bitmap = loadBitmap(Glide.with(context).asBitmap().load(url).centerCrop(), width, height);
        if (bitmap == null && placeholder > 0) {
            bitmap = loadBitmap(Glide.with(context).asBitmap().load(placeholder).centerCrop(), width, height);
        }
        return bitmap;
    }

    /** The image at url as a bitmap within width x height (fitted, keeping its aspect, if fit), or null. */
    public static Bitmap load(Context context, String url, int width, int height, boolean fit) {
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(url);
        return loadBitmap(fit ? builder.fitCenter() : builder, width, height);
    }

    public static void loadWithNoPlaceholder(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void loadWithNoPlaceholder(Context context, Object model, ImageView imageView, int error) {
        request(context, model, 0, error).into(imageView);
    }

    /** Loads bypassing the memory and disk caches, for images that change under the same URL. */
    public static void loadWithNoCache(Context context, Object model, int placeholder, int error,
                                       RequestListener<Drawable> listener, ImageView imageView) {
        noCache(request(context, model, placeholder, error)).listener(listener).into(imageView);
    }

    /** Loads a local (camera or gallery) picture uncached, scaled to width x height. */
    public static void loadImageUriWithNoCache(Context context, Uri uri, int width, int height, int placeholder,
                                               int error, RequestListener<Drawable> listener, ImageView imageView) {
        noCache(request(context, uri, placeholder, error)).override(width, height).listener(listener).into(imageView);
    }

    /** Loads at the image's own size instead of the view's, cropped to a circle if circle. */
    public static void loadOriginalSizeImage(Context context, Object model, int placeholder, int error,
                                             ImageView imageView, boolean circle) {
        RequestBuilder<Drawable> builder = request(context, model, placeholder, error).override(Target.SIZE_ORIGINAL);
        (circle ? builder.circleCrop() : builder).into(imageView);
    }

    /** A profile cover: cropped to fill the view. */
    public static void loadCoverPhoto(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /** A photo in a list: fitted into the view. */
    public static void loadNormalPhoto(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).fitCenter().into(imageView);
    }

    private static RequestBuilder<Drawable> request(Context context, Object model, int placeholder, int error) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(model);
        if (placeholder > 0) {
            builder = builder.placeholder(placeholder);
        }
        if (error > 0) {
            builder = builder.error(error);
        }
        return builder;
    }

    private static RequestBuilder<Drawable> noCache(RequestBuilder<Drawable> builder) {
        return builder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    private static Bitmap loadBitmap(RequestBuilder<Bitmap> builder, int width, int height) {
        try {
            return builder.submit(width, height).get();
        } catch (ExecutionException e) {
            Logger.e("ImageLoader", e);
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
