/*
 * Glide cache key for a URL, given either as a URL object or as a string, together with request
 * headers. equals and hashCode use the plain URL string plus the headers, and the disk-cache
 * digest uses the string alone. toUrl builds a percent-encoded URL lazily and caches it, as are
 * the hash and the key bytes.
 */
package com.biz.adlibs;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.util.Preconditions;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

public class UrlCacheKey implements Key {
    @Nullable
    private final URL url;
    @Nullable
    private final String stringUrl;
    private final Headers headers;

    @Nullable
    private URL cachedUrl;
    @Nullable
    private String cachedSafeUrl;
    private int cachedHash;
    @Nullable
    private volatile byte[] cachedBytes;

    public UrlCacheKey(URL url) {
        this(url, Headers.DEFAULT);
    }

    public UrlCacheKey(String url) {
        this(url, Headers.DEFAULT);
    }

    public UrlCacheKey(URL url, Headers headers) {
        this.url = Preconditions.checkNotNull(url);
        this.stringUrl = null;
        this.headers = Preconditions.checkNotNull(headers);
    }

    public UrlCacheKey(String url, Headers headers) {
        this.url = null;
        // checkNotEmpty rejects both null and an empty string.
        this.stringUrl = Preconditions.checkNotEmpty(url);
        this.headers = Preconditions.checkNotNull(headers);
    }

    public URL toUrl() throws MalformedURLException {
        return toSafeUrl();
    }

    public String getUrlString() {
        return stringUrl != null ? stringUrl : Preconditions.checkNotNull(url).toString();
    }

    private URL toSafeUrl() throws MalformedURLException {
        if (cachedUrl == null) {
            cachedUrl = new URL(getSafeUrlString());
        }
        return cachedUrl;
    }

    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UrlCacheKey) {
            UrlCacheKey other = (UrlCacheKey) o;
            // Two keys match when their string forms and headers match, whichever constructor
            // built them.
            return getUrlString().equals(other.getUrlString())
                    && headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (cachedHash == 0) {
            // Computed once, though a hash that happens to equal 0 is recomputed on every call.
            // The result is 31 * urlHash + headersHash.
            cachedHash = getUrlString().hashCode();
            cachedHash = 31 * cachedHash + headers.hashCode();
        }
        return cachedHash;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the URL bytes go into the digest, so keys that differ only by headers share a
        // disk-cache entry while staying unequal under equals.
        messageDigest.update(getCacheKeyBytes());
    }

    @Override
    public String toString() {
        return getUrlString();
    }
    private byte[] getCacheKeyBytes() {
        if (cachedBytes == null) {
            cachedBytes = getUrlString().getBytes(Key.CHARSET);
        }
        return cachedBytes;
    }

    private String getSafeUrlString() {
        if (TextUtils.isEmpty(cachedSafeUrl)) {
            String unsafeStringUrl = stringUrl;
            if (TextUtils.isEmpty(unsafeStringUrl)) {
                unsafeStringUrl = Preconditions.checkNotNull(url).toString();
            }
            // Percent-encodes every character except alphanumerics, the listed ones and Uri's own
            // unreserved set. Existing % escapes and URL delimiters stay intact, and a space
            // becomes %20.
            cachedSafeUrl = Uri.encode(unsafeStringUrl, "@#&=*+-_.,:!?()/~'%;$");
        }
        return cachedSafeUrl;
    }
}
