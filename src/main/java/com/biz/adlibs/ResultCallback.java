package com.biz.adlibs;

/**
 * Receives a single URL string as the result.
 */
public interface ResultCallback {
	void onResult(String url);
}
