/*
 * Wraps a completion handler as a coroutines job-cancelling node that runs the handler at most
 * once. A compare-and-set of _invoked from 0 to 1 lets only the first invoke call through.
 */
package com.biz.adlibs;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobCancellingNode;

final class OnceInvokeHandler extends JobCancellingNode {
   private static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceInvokeHandler.class, "_invoked");
   private final Function1<Throwable, Unit> handler;
   private volatile int _invoked;

   public OnceInvokeHandler(Function1<? super Throwable, Unit> handler) {
      this.handler = (Function1<Throwable, Unit>) handler;
      this._invoked = 0;
   }

   @Override
   public void invoke(Throwable cause) {
      if (invokedUpdater.compareAndSet(this, 0, 1)) {
         this.handler.invoke(cause);
      }

   }

   /**
    * Untyped Function1 entry point that casts its argument to Throwable, so a non-Throwable
    * argument throws ClassCastException.
    */
   public Object invoke(Object cause) {
      this.invoke((Throwable)cause);
      return Unit.INSTANCE;
   }
}
