/*
 * Dagger factory that holds five javax.inject providers and turns them into a DefaultScheduler for
 * the datatransport runtime. The constructor and create only store the providers. get pulls one
 * value from each provider and hands them to newInstance in constructor order. newInstance is the
 * single place where the scheduler is built.
 */
package com.biz.adlibs;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a new DefaultScheduler on every get(). Nothing is cached, so each call queries all five providers
 * again.
 */
public final class ProviderFactory implements Factory<DefaultScheduler> {
  private final Provider<Executor> executorProvider;
  /**
   * Supplies the BackendRegistry that goes second to DefaultScheduler. Each of these fields is
   * tied to its constructor slot by its generic type, not by its name.
   */
  private final Provider<BackendRegistry> configProvider;
  private final Provider<WorkScheduler> storeProvider;
  private final Provider<EventStore> timerProvider;
  private final Provider<SynchronizationGuard> eventsProvider;

  public ProviderFactory(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> configProvider,
      Provider<WorkScheduler> storeProvider,
      Provider<EventStore> timerProvider,
      Provider<SynchronizationGuard> eventsProvider) {
    // The providers are kept unresolved, and nothing is fetched until get.
    this.executorProvider = executorProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.timerProvider = timerProvider;
    this.eventsProvider = eventsProvider;
  }

  /**
   * Static equivalent of the constructor. It checks nothing and calls no provider.
   */
  public static ProviderFactory create(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> configProvider,
      Provider<WorkScheduler> storeProvider,
      Provider<EventStore> timerProvider,
      Provider<SynchronizationGuard> eventsProvider) {
    return new ProviderFactory(
        executorProvider, configProvider, storeProvider, timerProvider, eventsProvider);
  }

  /**
   * Builds a DefaultScheduler directly without providers. The argument order must match the DefaultScheduler
   * constructor.
   */
  public static DefaultScheduler newInstance(
      Executor executor,
      BackendRegistry configSource,
      WorkScheduler storeSource,
      EventStore timerSource,
      SynchronizationGuard eventSource) {
    return new DefaultScheduler(executor, configSource, storeSource, timerSource, eventSource);
  }

  @Override
  public DefaultScheduler get() {
    // Each provider's get runs once per call, in argument order. An exception from any provider
    // propagates, and no scheduler is built.
    return newInstance(
        executorProvider.get(),
        configProvider.get(),
        storeProvider.get(),
        timerProvider.get(),
        eventsProvider.get());
  }
}
