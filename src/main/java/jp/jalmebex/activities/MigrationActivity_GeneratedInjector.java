/*
 * Declares the component hook that fills a MigrationActivity's injected fields.
 */
package jp.jalmebex.activities;

public interface MigrationActivity_GeneratedInjector {
  void injectMigrationActivity(MigrationActivity migrationActivity);
}
