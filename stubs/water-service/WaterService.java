/*
 * Stand-in for the water department's SOAP web service (phedwebservice.asmx and phedmobileservice.asmx),
 * which can't be had here. It answers the methods the app calls the way a .NET .asmx service does,
 * from a data file of districts, blocks, panchayats, villages, circles, users and financial years; it keeps
 * the panchayats, villages and hand pump records sent to it for as long as it runs.
 *
 * It speaks HTTPS with a certificate for water-service.example that keytool makes at its start, behind
 * a proxy port that answers CONNECT, as the app's https URLs need.
 *
 * Run: java stubs/water-service/WaterService.java <port> <data file>
 * and point the app's JVM at it: -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=<port>
 * -Djavax.net.ssl.trustStore=<the key store it prints> -Djavax.net.ssl.trustStorePassword=stand-in
 */
package waterservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.parsers.DocumentBuilderFactory;

public class WaterService {
    static final String NS = "http://water-service.example/";
    public static File keyStore;
    public static SSLContext tls;
    final List<String[]> rows = new ArrayList<>();
    final List<Map<String, String>> handpumps = new ArrayList<>();

    WaterService(String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                rows.add(line.trim().split("\\|"));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        ServerSocket proxy = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("water service stand-in on port " + proxy.getLocalPort() + ", key store " + keyStore);
    }

    public static ServerSocket start(int port, String dataFile) throws Exception {
        WaterService service = new WaterService(dataFile);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", service::handle);
        server.start();
        ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try {
                while (true) {
                    Socket client = proxy.accept();
                    new Thread(() -> tunnel(client, server.getAddress().getPort())).start();
                }
            } catch (IOException closed) {
                server.stop(0);
            }
        }).start();
        return proxy;
    }

    static synchronized SSLContext tls() throws Exception {
        if (tls == null) {
            keyStore = File.createTempFile("water-service", ".p12");
            keyStore.delete();
            keyStore.deleteOnExit();
            char[] password = "stand-in".toCharArray();
            new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "water-service",
                    "-keyalg", "RSA", "-dname", "CN=water-service.example", "-ext", "SAN=dns:water-service.example",
                    "-validity", "30", "-storetype", "PKCS12", "-keystore", keyStore.getPath(), "-storepass", "stand-in")
                    .inheritIO().start().waitFor();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore)) {
                keys.load(in, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
            keyManagers.init(keys, password);
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX");
            trustManagers.init(keys);
            tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        }
        return tls;
    }

    static void tunnel(Socket client, int port) {
        try (client) {
            InputStream in = client.getInputStream();
            for (int last = 0, b = 0; last != 0x0d0a0d0a; last = (last << 8) | b) {
                if ((b = in.read()) < 0) {
                    throw new IOException("no CONNECT");
                }
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Socket server = new Socket(InetAddress.getLoopbackAddress(), port);
            new Thread(() -> pipe(server, client)).start();
            pipe(client, server);
        } catch (IOException e) {
            System.out.println("tunnel: " + e);
        }
    }

    static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        }
        try {
            from.close();
            to.close();
        } catch (IOException ignored) {
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
            Element call = children(children(envelope).get(0)).get(0);
            String method = call.getLocalName();
            Map<String, String> params = new LinkedHashMap<>();
            for (Element param : children(call)) {
                params.put(param.getLocalName(), param.getTextContent());
            }
            String result = answer(method, params);
            log(method, params, result);
            body = "<" + method + "Response xmlns=\"" + NS + "\"><" + method + "Result>" + result
                    + "</" + method + "Result></" + method + "Response>";
        } catch (Exception e) {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e))
                    + "</faultstring></soap:Fault>";
            System.out.println("fault: " + e);
        }
        byte[] answer = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    String answer(String method, Map<String, String> p) {
        switch (method) {
            case "MAP_District":
                return list("District", find("district"), "Distcode", "Distname");
            case "Map_block":
                return list("Block", find("block", p.get("distcode")), "Blockcode", "Blockname");
            case "Map_panchyat":
                return list("Panchayat", find("panchayat", p.get("blockcode")), "panchyatcode", "panchyatname");
            case "Map_Village":
                return list("Village", find("village", p.get("panchyatcode")), "Villagecode", "VillageName");
            case "Getcirclelist":
                return list("Circle", find("circle"), "circlecode", "circlename");
            case "DisplayFinancialYear":
                return list("FinancialYear", find("fyear"), "FinYear");
            case "Map_Dclogin":
                return list("DistrictUser", find("districtuser", p.get("distcode"), p.get("userid"), p.get("userpassword")),
                        "distcode", "userid", "userpassword", "usertype");
            case "Connectcircleuser":
                return list("CircleUser", find("circleuser", p.get("c_code"), p.get("cuserid"), p.get("cuserpassword")),
                        "divcode", "userid", "password", "usertype");
            case "AddPanchayatdetails":
                return add("panchayat", find("block", null, p.get("block_code")), p.get("block_code"), p.get("panchayat_name"));
            case "AddVillagedetails":
                return add("village", find("panchayat", p.get("block_code"), p.get("panchayat_code")), p.get("panchayat_code"), p.get("village_name"));
            case "SetHandpumpcomplitedinfo":
                return upload(p);
            default:
                throw new IllegalArgumentException("no method " + method);
        }
    }

    List<String[]> find(String kind, String... keys) {
        List<String[]> found = new ArrayList<>();
        for (String[] row : rows) {
            boolean match = row[0].equals(kind) && row.length > keys.length;
            for (int i = 0; match && i < keys.length; i++) {
                match = keys[i] == null || row[i + 1].equalsIgnoreCase(keys[i]);
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    String list(String item, List<String[]> found, String... fields) {
        StringBuilder xml = new StringBuilder();
        for (String[] row : found) {
            xml.append('<').append(item).append('>');
            for (int i = 0; i < fields.length; i++) {
                String value = row[row.length - fields.length + i];
                xml.append('<').append(fields[i]).append('>').append(escape(value)).append("</").append(fields[i]).append('>');
            }
            xml.append("</").append(item).append('>');
        }
        return xml.toString();
    }

    String add(String kind, List<String[]> parent, String parentCode, String name) {
        if (parent.isEmpty() || name == null || name.trim().isEmpty()) {
            return "0";
        }
        int code = 1;
        for (String[] row : find(kind)) {
            code = Math.max(code, Integer.parseInt(row[2]) + 1);
        }
        rows.add(new String[]{kind, parentCode, String.valueOf(code), name.trim()});
        return "1";
    }

    String upload(Map<String, String> p) {
        if (find("pswcode", p.get("pswcode")).isEmpty()) {
            return "4";
        }
        if (find("district", p.get("Disrict_code")).isEmpty()
                || find("block", p.get("Disrict_code"), p.get("Block_code")).isEmpty()
                || find("panchayat", p.get("Block_code"), p.get("panchayat_code")).isEmpty()
                || find("village", p.get("panchayat_code"), p.get("village_code")).isEmpty()) {
            return "0";
        }
        handpumps.add(p);
        return "1";
    }

    static void log(String method, Map<String, String> params, String result) {
        StringBuilder line = new StringBuilder(method).append('(');
        for (Map.Entry<String, String> param : params.entrySet()) {
            String value = param.getKey().startsWith("photo_") ? param.getValue().length() + " chars" : param.getValue();
            line.append(param.getKey()).append('=').append(value).append(' ');
        }
        System.out.println(line.toString().trim() + ") -> " + result);
    }

    static List<Element> children(Element element) {
        List<Element> children = new ArrayList<>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                children.add((Element) n);
            }
        }
        return children;
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
