/*
 * Declares one method taking a DavyApplication; SingletonC below implements it, so Dagger supplies
 * its body.
 */
package dev.lansaza.davy;

public interface DavyApplication_GeneratedInjector {
  void injectDavyApplication(DavyApplication davyApplication);
}
