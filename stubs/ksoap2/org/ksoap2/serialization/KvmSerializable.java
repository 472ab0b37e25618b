/*
 * Stand-in for ksoap2's KvmSerializable: no registry here serves ksoap2, so this small replacement
 * is written from the app's own calls (see README.md).
 */
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
