/*
 * Supplies a request manager whose builders are typed as GlideRequest and whose stored options are
 * always GlideOptions. Each typed builder (asBitmap, asGif, the load overloads, download and the
 * rest) delegates to the superclass and narrows the result with a cast. The cast holds because
 * as() is overridden here to create GlideRequest, and the superclass builds its requests through
 * as(). Default options pass through setRequestOptions, which wraps any plain RequestOptions so
 * that code reading them back can rely on the GlideOptions type.
 */
package jp.jalmebex.android;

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
 * Request manager that hands out {@link GlideRequest}s and keeps its options as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
  /**
   * Takes the same collaborators as the superclass and adds no state of its own, so lifecycle and
   * tree handling stay with RequestManager.
   */
  public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
    // This is where request objects are created; building any other type here would break every
    // cast in the builders below.
    return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
  }

  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(
      RequestOptions requestOptions) {

    // The superclass returns this manager, so the cast only restores the subclass type for
    // chaining; the given options are merged into the existing defaults rather than replacing
    // them.
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);

  }

  @Override
  public synchronized GlideRequests setDefaultRequestOptions(
      RequestOptions requestOptions) {

    // Unlike applyDefaultRequestOptions, this replaces the defaults outright; both paths end in
    // setRequestOptions below.
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);

  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequests addDefaultRequestListener(
      RequestListener<Object> requestListener) {

    // The listener is registered on this manager and applies to requests it starts after the call;
    // the return is this manager, narrowed for chaining.
    return (GlideRequests) super.addDefaultRequestListener(requestListener);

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
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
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
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    // Like the other load overloads, this loads the source as a Drawable; call asBitmap() or
    // asFile() first to get another result type.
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
  public GlideRequest<Drawable> load(@Nullable @DrawableRes @RawRes Integer integer) {
    // The Integer is taken as a drawable or raw resource id, as its annotations state.
    return (GlideRequest<Drawable>) super.load(integer);
  }

  @SuppressWarnings("deprecation")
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
  public GlideRequest<Drawable> load(@Nullable Object object) {
    // Catch-all overload: the object's runtime type decides which registered loader handles it.
    return (GlideRequest<Drawable>) super.load(object);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> downloadOnly() {
    // Yields a File request that only fetches the source into the disk cache, without decoding it.
    return (GlideRequest<File>) super.downloadOnly();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> download(@Nullable Object object) {
    return (GlideRequest<File>) super.download(object);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // Keeps stored options typed as GlideOptions. For example, setDefaultRequestOptions(new
    // RequestOptions()) reaches the else branch, and its settings are copied onto a fresh
    // GlideOptions through apply before storing; a GlideOptions is stored as it is.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
