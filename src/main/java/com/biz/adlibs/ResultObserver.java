/*
 * Generic observer contract with subscription, success, completion and error callbacks.
 */
package com.biz.adlibs;

import io.reactivex.disposables.Disposable;

public interface ResultObserver<T> {
  void onComplete();

  void onError(Throwable error);

  void onSubscribe(Disposable token);

  void onSuccess(T result);
}
