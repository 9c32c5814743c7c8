/*
 * Declares the component hook that fills an EpisodeActivity's injected fields.
 */
package jp.jalmebex.activities;

public interface EpisodeActivity_GeneratedInjector {
  void injectEpisodeActivity(EpisodeActivity episodeActivity);
}
