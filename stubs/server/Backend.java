// Stand-in for the app's HTTP backend (https://server.example/index.php/api/...), which can't be had
// here. Plain JDK HTTPS server (its own certificate for server.example, server.p12) + Gson: parses
// the app's form and multipart posts, answers from the in-memory state in Api.java (seeded from
// seed.json), serves generated images, uploads and the invite QR. Runs point the app's host at it
// with -Djdk.net.hosts.file=stubs/hosts.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    /** An uploaded file, kept in memory and served back at its path. */
    static final class Upload {
        final String path, type;
        final byte[] bytes;
        Upload(String path, String type, byte[] bytes) { this.path = path; this.type = type; this.bytes = bytes; }
    }

    /** Request params; a missing one reads as "". */
    static final class Params extends HashMap<String, String> {
        @Override public String get(Object key) {
            String v = super.get(key);
            return v == null ? "" : v;
        }
    }

    private static final String API = "/index.php/api/";
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Api api;
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    private Backend(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        api = new Api(Path.of(System.getProperty("backend.seed", "stubs/server/seed.json")),
                "https://server.example" + (port == 443 ? "" : ":" + port));
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** TLS with the stand-in's own certificate for server.example (stubs/server/server.p12, password "backend"). */
    private static SSLContext tls() throws IOException {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Path.of("stubs/server/server.p12"))) {
                keys.load(in, "backend".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "backend".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Binds 127.0.0.1:port with state loaded fresh from the seed file (system property backend.seed). */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to this phone (the stand-in's SMS), or null. */
    public synchronized String lastCode(String phone) {
        return api.lastCode(phone);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        start(port);
        System.out.println("Backend stand-in on 127.0.0.1:" + port);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // the raw request target: java.net.URI would read "//index.php/..." as a host name
            String target = ex.getRequestURI().toString().replaceFirst("^[A-Za-z]+://[^/]*", "");
            int q = target.indexOf('?');
            String query = q < 0 ? null : target.substring(q + 1);
            String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/").toLowerCase();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            synchronized (this) {
                if (path.startsWith(API)) {
                    Params params = new Params();
                    Map<String, Upload> files = new HashMap<>();
                    if (query != null) parseForm(query, params);
                    readBody(ex, params, files);
                    Map<String, Object> answer = api.call(path.substring(API.length()), params, files, ex.getRequestHeaders().getFirst("token"));
                    int status = Integer.valueOf(404).equals(answer.get("code")) ? 404 : 200;
                    send(ex, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                    send(ex, 200, "image/png", images.computeIfAbsent(path, Backend::solidPng));
                } else if (uploads.containsKey(path)) {
                    Upload u = uploads.get(path);
                    send(ex, 200, u.type, u.bytes);
                } else if (path.startsWith("/qr/") && path.endsWith(".png")) {
                    String code = path.substring(4, path.length() - 4);
                    String yqm = api.s.users.stream().map(u -> u.yqm).filter(code::equalsIgnoreCase).findFirst().orElse(null);
                    if (yqm == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, "image/png", qrPng("{\"yqm\":\"" + yqm + "\"}"));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(Api.envelope(500, "伺服器錯誤", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- request bodies: query string, application/x-www-form-urlencoded, multipart/form-data ----

    private void readBody(HttpExchange ex, Params params, Map<String, Upload> files) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (type != null && type.toLowerCase().startsWith("multipart/") && m.find()) {
            parseMultipart(body, m.group(1), params, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static void parseForm(String form, Params params) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary, Params params, Map<String, Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            start += 2;                                                                           // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int contentStart = headEnd + 4, contentEnd = Math.max(contentStart, next - 2);     // CRLF before delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, contentEnd);
            String name = headerParam(head, "name"), filename = headerParam(head, "filename");
            if (name != null) {
                if (filename == null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                } else if (content.length > 0) {
                    Matcher ct = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
                    String ctype = ct.find() ? ct.group(1) : "application/octet-stream";
                    Matcher ext = Pattern.compile("\\.([A-Za-z0-9]{1,5})$").matcher(filename);
                    String path = "/upload/" + (uploads.size() + 1) + "." + (ext.find() ? ext.group(1).toLowerCase() : "bin");
                    Upload u = new Upload(path, ctype, content);
                    uploads.put(path, u);
                    files.put(name, u);
                }
            }
            at = next;
        }
    }

    private static String headerParam(String head, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- images ----

    /** A small PNG in one colour picked from the name. */
    private static byte[] solidPng(String name) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((Math.floorMod(name.hashCode(), 360)) / 360f, 0.55f, 0.85f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        return png(img);
    }

    private static byte[] qrPng(String text) {
        try {
            BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.MARGIN, 2));
            BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < bits.getHeight(); y++)
                for (int x = 0; x < bits.getWidth(); x++) img.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
            return png(img);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
