package jp.jalmebex;

/**
 * Entry point used to inject fields into the App instance.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
