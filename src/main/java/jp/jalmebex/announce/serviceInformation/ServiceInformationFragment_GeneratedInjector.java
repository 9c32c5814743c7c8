/*
 * Declares one method that fills a ServiceInformationFragment's injected dependencies.
 */
package jp.jalmebex.announce.serviceInformation;

public interface ServiceInformationFragment_GeneratedInjector {
  void injectServiceInformationFragment(ServiceInformationFragment serviceInformationFragment);
}
