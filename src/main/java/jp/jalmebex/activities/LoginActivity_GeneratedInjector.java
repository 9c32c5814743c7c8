/*
 * Declares the component hook that fills a LoginActivity's injected fields.
 */
package jp.jalmebex.activities;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
