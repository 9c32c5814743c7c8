/*
 * Declares the one method through which a ProgramFragment receives its dependencies.
 */
package jp.jalmebex.program;

public interface ProgramFragment_GeneratedInjector {
  void injectProgramFragment(ProgramFragment programFragment);
}
