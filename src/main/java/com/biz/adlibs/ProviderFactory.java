package com.biz.adlibs;

import java.util.concurrent.Executor;

/**
 * Builds a new Worker on every get(). Nothing is cached, so each call queries all five providers
 * again.
 */
public final class ProviderFactory implements Factory<Worker> {
  private final Provider<Executor> executorProvider;
  private final Provider<ConfigSource> configProvider;
  private final Provider<StoreSource> storeProvider;
  private final Provider<TimerSource> timerProvider;
  private final Provider<EventSource> eventsProvider;

  public ProviderFactory(
      Provider<Executor> executorProvider,
      Provider<ConfigSource> configProvider,
      Provider<StoreSource> storeProvider,
      Provider<TimerSource> timerProvider,
      Provider<EventSource> eventsProvider) {
    this.executorProvider = executorProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.timerProvider = timerProvider;
    this.eventsProvider = eventsProvider;
  }

  public static ProviderFactory create(
      Provider<Executor> executorProvider,
      Provider<ConfigSource> configProvider,
      Provider<StoreSource> storeProvider,
      Provider<TimerSource> timerProvider,
      Provider<EventSource> eventsProvider) {
    return new ProviderFactory(
        executorProvider, configProvider, storeProvider, timerProvider, eventsProvider);
  }

  /**
   * Builds a Worker directly without providers. The argument order must match the Worker
   * constructor.
   */
  public static Worker newInstance(
      Executor executor,
      ConfigSource configSource,
      StoreSource storeSource,
      TimerSource timerSource,
      EventSource eventSource) {
    return new Worker(executor, configSource, storeSource, timerSource, eventSource);
  }

  @Override
  public Worker get() {
    // Providers are queried left to right: executor, config, store, timer, then events.
    return newInstance(
        executorProvider.get(),
        configProvider.get(),
        storeProvider.get(),
        timerProvider.get(),
        eventsProvider.get());
  }
}
