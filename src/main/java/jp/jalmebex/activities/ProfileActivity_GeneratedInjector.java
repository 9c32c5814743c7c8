/*
 * Declares the component hook that fills a ProfileActivity's injected fields.
 */
package jp.jalmebex.activities;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
