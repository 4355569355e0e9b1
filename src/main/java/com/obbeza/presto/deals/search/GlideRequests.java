/*
 * Extends Glide's RequestManager so that every request builder it hands out is typed as
 * GlideRequest and every configuration call returns GlideRequests, letting callers chain without
 * casting. Each override only calls the superclass and casts the result. The builder casts hold
 * because the superclass builders create their requests through as(), which here always constructs
 * a GlideRequest. Default options stored on the manager are kept as GlideOptions by
 * setRequestOptions, whatever options type the caller passed in.
 */
package com.obbeza.presto.deals.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager that returns typed {@link GlideRequest} builders and wraps plain request options
 * in {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
  /**
   * Passes every argument straight to RequestManager; as() later reads the Glide instance and
   * context back through the inherited fields.
   */
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }

  /**
   * Keeps the stored options a GlideOptions: a GlideOptions argument is stored as it is, while any
   * other RequestOptions has its settings applied onto a new, empty GlideOptions before being
   * stored.
   */
  @SuppressWarnings("unchecked")
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }

  @NonNull
  @Override
  public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
    return (GlideRequests) super.addDefaultRequestListener(listener);
  }

  @NonNull
  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions options) {
    return (GlideRequests) super.applyDefaultRequestOptions(options);
  }

  /**
   * Central factory for typed builders: each request gets the shared Glide instance, this manager,
   * the context and the resource class that fixes what type it decodes to. The other as* and load
   * overrides depend on it for their casts.
   */
  @NonNull
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> download(@Nullable Object o) {
    // Starts a request that resolves the model to a File rather than decoding it; a null model is
    // handed to the superclass unchanged.
    return (GlideRequest<File>) super.download(o);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  @Override
  @NonNull
  @CheckResult
  public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions options) {
    // Replaces the default options as a whole, whereas applyDefaultRequestOptions above merges new
    // options into the existing ones.
    return (GlideRequests) super.setDefaultRequestOptions(options);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer integer) {
    return (GlideRequest<Drawable>) super.load(integer);
  }

  /**
   * Matches the deprecated superclass overload for java.net.URL; the suppression silences the
   * warning raised by calling it.
   */
  @SuppressWarnings("deprecation")
  @NonNull
  @CheckResult
  @Override
  @Deprecated
  public GlideRequest<Drawable> load(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable byte[] bytes) {
    return (GlideRequest<Drawable>) super.load(bytes);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Object o) {
    // Fallback for model types with no dedicated overload; the request still decodes to a
    // Drawable.
    return (GlideRequest<Drawable>) super.load(o);
  }
}
