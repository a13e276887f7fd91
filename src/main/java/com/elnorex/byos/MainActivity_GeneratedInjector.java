/*
 * Declares the injection call that ActivityC implements to fill MainActivity.
 */
package com.elnorex.byos;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
