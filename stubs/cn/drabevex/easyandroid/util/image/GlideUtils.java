// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.util.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;

/**
 * A small fluent front to Glide: options and the source are collected, then into/intoTarget loads.
 */
public class GlideUtils {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private RequestOptions options = new RequestOptions();
        private String url;

        Builder(Context context) {
            this.context = context;
        }

        public Builder fitCenter() {
            options = options.fitCenter();
            return this;
        }

        public Builder centerInside() {
            options = options.centerInside();
            return this;
        }

        public Builder error(int resId) {
            options = options.error(resId);
            return this;
        }

        public Builder placeholder(int resId) {
            options = options.placeholder(resId);
            return this;
        }

        public Builder load(String url) {
            this.url = url;
            return this;
        }

        public void into(ImageView imageView) {
            request().into(imageView);
        }

        public void intoTarget(CustomTarget<Drawable> target) {
            request().into(target);
        }

        private RequestBuilder<Drawable> request() {
            return Glide.with(context).load(url).apply(options);
        }
    }
}
