package com.biz.adlibs;

/**
 * Four callbacks: subscription token, typed result, completion, or a Throwable.
 */
public interface ResultObserver<T> {
  void onComplete();

  void onError(Throwable error);

  void onSubscribe(SubscriptionToken token);

  void onSuccess(T result);
}
