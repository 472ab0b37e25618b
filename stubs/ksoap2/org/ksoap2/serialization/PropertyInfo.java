/*
 * Stand-in for ksoap2's PropertyInfo: no registry here serves ksoap2, so this small replacement
 * is written from the app's own calls (see README.md).
 */
package org.ksoap2.serialization;

/**
 * ksoap2's PropertyInfo carries more fields than these two.
 */
public class PropertyInfo {
    public static final Class STRING_CLASS = String.class;

    public String name;
    public Object type;
}
