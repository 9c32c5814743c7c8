/*
 * Declares one method that receives an EpisodeFragment for injection.
 */
package jp.jalmebex.episode;

public interface EpisodeFragment_GeneratedInjector {
  void injectEpisodeFragment(EpisodeFragment episodeFragment);
}
