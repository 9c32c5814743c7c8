/*
 * Declares the component hook that fills a SplashActivity's injected fields.
 */
package jp.jalmebex.activities;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
