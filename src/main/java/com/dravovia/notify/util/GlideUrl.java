/*
 * Glide URL model that fetches from url but returns fileName as its cache key. Different URLs with
 * the same fileName therefore share one cache entry.
 */
package com.dravovia.notify.util;

public class GlideUrl extends com.bumptech.glide.load.model.GlideUrl {
    private String mUrl;

    public GlideUrl(String url, String fileName) {
        super(url);
        mUrl = url;
        this.fileName = fileName;
    }

    private String fileName;


    @Override
    public String getCacheKey() {
        return fileName;
    }
}
