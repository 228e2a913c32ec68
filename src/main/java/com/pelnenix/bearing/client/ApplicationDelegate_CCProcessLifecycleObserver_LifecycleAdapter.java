/*
 * Forwards process lifecycle events to a CCProcessLifecycleObserver. The lifecycle runtime calls
 * callMethods once per event: ON_START runs onAppEnterForeground, ON_STOP runs
 * onAppEnterBackground, and any other event does nothing.
 */
package com.pelnenix.bearing.client;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ApplicationDelegate_CCProcessLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
  final ApplicationDelegate.CCProcessLifecycleObserver mReceiver;

  ApplicationDelegate_CCProcessLifecycleObserver_LifecycleAdapter(ApplicationDelegate.CCProcessLifecycleObserver receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls flagged onAny return at once, so each observer method runs only for its own event.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // Without a logger the method always runs; with one, it runs only when approveCall allows
      // it.
      if (!hasLogger || logger.approveCall("onAppEnterForeground", 1)) {
        mReceiver.onAppEnterForeground();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onAppEnterBackground", 1)) {
        mReceiver.onAppEnterBackground();
      }
      return;
    }
  }
}
