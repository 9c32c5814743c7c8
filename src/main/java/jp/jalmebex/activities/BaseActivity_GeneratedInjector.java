/*
 * Declares the hook a component implements to fill BaseActivity's injected fields.
 */
package jp.jalmebex.activities;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
