/*
 * Static helpers that load an image into an ImageView through Glide, each applying one preset:
 * plain, center-cropped with full disk caching, with a placeholder, circle-cropped or with rounded
 * corners. Every overload whose url is a String returns before touching Glide when that url is
 * null or empty, so the view keeps whatever it already shows. Three of them also skip the load
 * when the context is null.
 */
package com.velvorio.tools;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velvorio.R;

public class GlideUtils {
    /**
     * LOG日志的TAG
     */
    private static final String TAG = "GlideUtils";


    /**
     * 加载图片，从url
     *
     * @param context
     * @param url
     * @param iv
     */
    public static void loadCommonImage(Context context, String url, ImageView iv) {
        // TextUtils.isEmpty treats null and "" alike, so both end the call here without clearing
        // iv.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context != null) {
            Glide.with(context).load(url).into(iv);
        }
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param iv
     */
    public static void loadCommonImage(Context context, Object url, ImageView iv) {
        // Java picks this overload only when the argument's static type is not String, because the
        // String overload is more specific; it makes no checks, so an Object variable holding null
        // is handed to Glide unchanged.
        Glide.with(context).load(url).into(iv);
    }

    /**
     * 加载图片，从服务器获取
     *
     * @param context
     * @param url
     * @param model
     * @param iv
     */
    public static void loadCommonImage(Context context, String url, String
            model, ImageView iv) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context != null) {
            // centerCrop fills the view and trims the overflow, and DiskCacheStrategy.ALL keeps
            // both the downloaded source and the transformed result on disk for later loads.
            Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
        }
    }

    /**
     * 加载图片，从服务器获取
     *
     * @param context
     * @param url
     * @param iv
     */
    public static void loadCommonImageBusinessImage(Context context, String url, ImageView iv) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context != null) {
            // The placeholder resource is shown in iv while the request is still loading.
            Glide.with(context).load(url).placeholder(R.mipmap.icon_default_business).into(iv);
        }
    }

    public static void loadCircleImage(Context context, String url, ImageView iv) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context).load(url).apply(options).into(iv);
    }

    public static void loadRoundImage(Context context, String url, ImageView iv, int radios) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // RoundedCorners takes its radius in pixels, so radios 16 rounds each corner by 16 px
        // whatever the screen density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radios));
        Glide.with(context).load(url).apply(options).into(iv);
    }

    public static void loadRoundImage(Context context, int url, ImageView iv, int radios) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radios));
        Glide.with(context).load(R.mipmap.ic_del).load(url).apply(options).into(iv);
    }
}
