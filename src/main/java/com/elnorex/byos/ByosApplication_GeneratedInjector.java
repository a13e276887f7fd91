/*
 * Declares the injection call that SingletonC implements to fill ByosApplication.
 */
package com.elnorex.byos;

public interface ByosApplication_GeneratedInjector {
  void injectByosApplication(ByosApplication byosApplication);
}
