/*
 * Stand-in for ksoap2's SoapEnvelope: no registry here serves ksoap2, so this small replacement
 * is written from the app's own calls (see README.md).
 */
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

public abstract class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    /**
     * ksoap2 writes the request through an XmlSerializer instead.
     */
    public abstract byte[] createRequest();

    public abstract void parseResponse(InputStream in) throws IOException;
}
