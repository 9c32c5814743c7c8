/*
 * Entry point a component calls to fill a RentalFragment's injected fields.
 */
package jp.jalmebex.mylist.rental;

public interface RentalFragment_GeneratedInjector {
  void injectRentalFragment(RentalFragment rentalFragment);
}
