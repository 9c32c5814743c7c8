/*
 * Declares one method through which injected members are filled into a given
 * MigrationGuidanceFragment.
 */
package jp.jalmebex.migration;

public interface MigrationGuidanceFragment_GeneratedInjector {
  void injectMigrationGuidanceFragment(MigrationGuidanceFragment migrationGuidanceFragment);
}
