/*
 * Final class with no fields, methods or nested types.
 */
package dev.lansaza.davy;

public final class DavyApplication_ComponentTreeDeps {
}
