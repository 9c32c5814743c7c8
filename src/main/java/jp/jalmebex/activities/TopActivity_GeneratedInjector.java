/*
 * Declares the component hook that fills a TopActivity's injected fields.
 */
package jp.jalmebex.activities;

public interface TopActivity_GeneratedInjector {
  void injectTopActivity(TopActivity topActivity);
}
