/*
 * Declares one method taking a MainActivity; ActivityC implements it, so Dagger supplies its body.
 */
package dev.lansaza.davy;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
