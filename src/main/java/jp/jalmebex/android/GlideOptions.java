package jp.jalmebex.android;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options type that {@link GlideRequests} keeps as its defaults.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
