/*
 * Stand-in for ksoap2's SoapSerializationEnvelope: no registry here serves ksoap2, so this small
 * replacement is written from the app's own calls (see README.md). It writes the SOAP 1.1 request
 * and reads the answer into SoapObjects (elements with child elements) and text values.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;
    private SoapObject request;
    private Object response;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject request) {
        this.request = request;
    }

    // The callers read every answer as SoapObjects, so no class is bound to a type name.
    public void addMapping(String namespace, String name, Class clazz) {
    }

    public Object getResponse() {
        return response;
    }

    @Override
    public byte[] createRequest() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>");
        xml.append('<').append(request.name).append(" xmlns=\"").append(request.namespace).append("\">");
        for (int i = 0; i < request.getPropertyCount(); i++) {
            String name = request.names.get(i);
            Object value = request.values.get(i);
            xml.append('<').append(name).append(dotNet ? "" : " xmlns=\"\"").append('>');
            xml.append(value == null ? "" : escape(value.toString())).append("</").append(name).append('>');
        }
        xml.append("</").append(request.name).append("></soap:Body></soap:Envelope>");
        return xml.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void parseResponse(InputStream in) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
            Element answer = children(children(envelope).get(0)).get(0);
            List<Element> result = children(answer);
            // A SOAP Fault body is read here as an ordinary answer, whereas ksoap2 turns it into a
            // SoapFault that getResponse throws.
            response = result.isEmpty() ? null : read(result.get(0));
        } catch (Exception e) {
            // Parse failures surface here as IOException, where ksoap2 lets XmlPullParserException
            // through.
            throw new IOException("unreadable SOAP answer: " + e);
        }
    }

    private static Object read(Element element) {
        List<Element> children = children(element);
        String text = element.getTextContent();
        // Text-only elements come back here as a plain String, where ksoap2 wraps them in a
        // SoapPrimitive.
        if (children.isEmpty() && !text.isEmpty()) {
            return text;
        }
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Element child : children) {
            object.addProperty(child.getLocalName(), read(child));
        }
        return object;
    }

    private static List<Element> children(Element element) {
        List<Element> children = new ArrayList<>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                children.add((Element) n);
            }
        }
        return children;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
