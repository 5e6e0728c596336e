// Stand-in for the app's servers (https://content.example and https://api.example), which cannot
// be reached here. A small HTTPS server on 127.0.0.1 answers from the data files in
// stubs/server/data. Run with the source launcher (JDK only, no libraries):
//
//   java stubs/server/ContentServer.java <keystore.p12> <password> [port]
//
// The data folder is stubs/server/data under the working folder unless -Dcontentserver.data=DIR
// names another. stubs/server/start.sh makes the key store and starts it; stop.sh stops it.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ContentServer {

    static final String CONTENT_HOST = "content.example";
    static final String API_HOST = "api.example";
    static final String FILES_BASE = "https://api.example/best2020/files/";

    /*
     * The app signs its token with a key made from the name of its TokenEncryptionApi's package:
     * the lowercase hex SHA-256 of the name (UTF-8), taken as ASCII bytes (64 bytes, so jjwt signs
     * with HS512).
     */
    static final String[] KEY_SOURCES = {"fenletor.newringtones2021.popularringtones2022.utility"};

    static final Pattern RINGTONES = Pattern.compile("/best2020/ringtones/(\\d{1,9})");
    static final Pattern FILE = Pattern.compile("/best2020/files/(\\d{1,9})\\.mp3");
    static final Pattern ADD_DOWNLOAD = Pattern.compile("/best2020/adddownloadsbyid/(\\d{1,9})");

    final Path data;
    final List<byte[]> keys = new ArrayList<>();
    /**
     * Download counts exist only in this map, so every start of this server begins each count
     * again at zero.
     */
    final Map<Long, Long> downloads = new ConcurrentHashMap<>();

    ContentServer(Path data) throws Exception {
        this.data = data;
        for (String source : KEY_SOURCES) {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            keys.add(hex.toString().getBytes(StandardCharsets.US_ASCII));
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: java ContentServer.java <keystore.p12> <password> [port]");
            System.exit(2);
        }
        char[] password = args[1].toCharArray();
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 443;
        Path data = Paths.get(System.getProperty("contentserver.data", "stubs/server/data"));

        ContentServer server = new ContentServer(data);
        server.categories();  // fail at start, not on the first request, if the data is unreadable
        server.ringtones();
        server.readJson("best2020.json");

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(args[0]))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", server::handle);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        System.out.println("ContentServer listening on https://127.0.0.1:" + port + " data=" + data.toAbsolutePath());
    }

    // ---------------------------------------------------------------------------------------
    // Requests

    static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Answer json(int status, Object value) {
            return new Answer(status, "application/json; charset=utf-8",
                    Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        static Answer error(int status, String message) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("error", message);
            return json(status, body);
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String host = hostOf(exchange);
        Answer answer;
        try {
            answer = route(exchange, method, host, path);
        } catch (Exception e) {
            e.printStackTrace();
            answer = Answer.error(500, String.valueOf(e));
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", answer.type);
            if (answer.status == 401) exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer");
            if (answer.status == 405) exchange.getResponseHeaders().set("Allow", "GET");
            exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
            if (answer.body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer.body);
                }
            }
        } finally {
            exchange.close();
            System.out.println(LocalTime.now() + " " + method + " " + (host == null ? "-" : host) + " "
                    + exchange.getRequestURI() + " -> " + answer.status + " " + answer.body.length + " bytes");
            System.out.flush();
        }
    }

    static String hostOf(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) return null;
        host = host.trim().toLowerCase(Locale.ROOT);
        int colon = host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(']') < colon) host = host.substring(0, colon);
        return host;
    }

    Answer route(HttpExchange exchange, String method, String host, String path) throws IOException {
        // A request for one of the two names is served only that name's paths; any other Host
        // (e.g. 127.0.0.1) is routed on the path alone.
        boolean content = host == null || !host.equals(API_HOST);
        boolean api = host == null || !host.equals(CONTENT_HOST);
        Matcher m;

        if (content && path.equals("/best2020/best2020.json")) {
            if (!method.equals("GET")) return Answer.error(405, "method not allowed");
            return Answer.json(200, readJson("best2020.json"));
        }
        if (!api) return Answer.error(404, "not found");

        if ((m = FILE.matcher(path)).matches()) {
            // No token: the media player and the downloader send no header.
            if (!method.equals("GET")) return Answer.error(405, "method not allowed");
            // A request for N.mp3 is answered from files/N.wav with type audio/wav, not MP3 bytes.
            // The id goes through Long.parseLong, so 007.mp3 and 7.mp3 both read files/7.wav.
            Path file = data.resolve("files").resolve(Long.parseLong(m.group(1)) + ".wav");
            if (!Files.isRegularFile(file)) return Answer.error(404, "no such file");
            return new Answer(200, "audio/wav", Files.readAllBytes(file));
        }

        boolean categories = path.equals("/best2020/categories");
        boolean search = path.equals("/best2020/search");
        Matcher ringtones = RINGTONES.matcher(path);
        Matcher addDownload = ADD_DOWNLOAD.matcher(path);
        if (!categories && !search && !ringtones.matches() && !addDownload.matches()) {
            return Answer.error(404, "not found");
        }
        if (!method.equals("GET")) return Answer.error(405, "method not allowed");
        if (!authorized(exchange.getRequestHeaders().getFirst("Authorization"))) {
            return Answer.error(401, "missing or invalid bearer token");
        }

        if (categories) {
            return Answer.json(200, categories());
        }
        if (search) {
            String q = queryParam(exchange.getRequestURI().getRawQuery(), "q");
            String needle = q == null ? "" : q.toLowerCase(Locale.ROOT);
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> r : ringtones()) {
                if (str(r, "title").toLowerCase(Locale.ROOT).contains(needle)) found.add(ringtoneJson(r));
            }
            return Answer.json(200, found);
        }
        if (ringtones.matches()) {
            long categoryId = Long.parseLong(ringtones.group(1));
            boolean known = false;
            for (Map<String, Object> c : categories()) known |= num(c, "id") == categoryId;
            if (!known) return Answer.error(404, "no such category");
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> r : ringtones()) {
                if (num(r, "category") == categoryId) found.add(ringtoneJson(r));
            }
            return Answer.json(200, found);
        }
        // adddownloadsbyid
        long id = Long.parseLong(addDownload.group(1));
        boolean known = false;
        for (Map<String, Object> r : ringtones()) known |= num(r, "id") == id;
        if (!known) return Answer.error(404, "no such ringtone");
        // merge adds one atomically even when requests arrive together. For ringtone 5, the first
        // request answers {"id":5,"downloads":1} and the second answers 2.
        long count = downloads.merge(id, 1L, Long::sum);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", id);
        body.put("downloads", count);
        return Answer.json(200, body);
    }

    static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------
    // Token check: "Bearer <header>.<payload>.<signature>", HMAC named by the header's "alg".

    boolean authorized(String authorization) {
        if (authorization == null) return false;
        authorization = authorization.trim();
        if (authorization.length() < 7 || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) return false;
        String[] parts = authorization.substring(7).trim().split("\\.", -1);
        if (parts.length != 3 || parts[2].isEmpty()) return false;
        try {
            Object header = Json.parse(new String(Base64.getUrlDecoder().decode(parts[0]), StandardCharsets.UTF_8));
            // The payload only has to decode. Its claims are never read, so no expiry or other
            // claim is checked: the alg and the signature alone decide.
            Base64.getUrlDecoder().decode(parts[1]);  // the payload must at least be base64url
            if (!(header instanceof Map)) return false;
            Object alg = ((Map<?, ?>) header).get("alg");
            String macName;
            if ("HS256".equals(alg)) macName = "HmacSHA256";
            else if ("HS384".equals(alg)) macName = "HmacSHA384";
            else if ("HS512".equals(alg)) macName = "HmacSHA512";
            else return false;
            byte[] signed = (parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII);
            byte[] given = parts[2].getBytes(StandardCharsets.US_ASCII);
            // A token passes when its signature matches the HMAC under any of the keys built from
            // KEY_SOURCES. The comparison is of base64url text without padding, so a signature
            // sent with trailing = never matches.
            for (byte[] key : keys) {
                Mac mac = Mac.getInstance(macName);
                mac.init(new SecretKeySpec(key, macName));
                byte[] expected = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(signed))
                        .getBytes(StandardCharsets.US_ASCII);
                if (MessageDigest.isEqual(expected, given)) return true;
            }
            return false;
        } catch (Exception e) {  // bad base64, bad JSON
            return false;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Data (read on each request, so an edited file is served without a restart)

    Object readJson(String name) throws IOException {
        return Json.parse(Files.readString(data.resolve(name), StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> listOf(String name) throws IOException {
        Object value = readJson(name);
        if (!(value instanceof List)) throw new IOException(name + ": expected a JSON array");
        for (Object o : (List<Object>) value) {
            if (!(o instanceof Map)) throw new IOException(name + ": expected objects in the array");
        }
        return (List<Map<String, Object>>) value;
    }

    List<Map<String, Object>> categories() throws IOException {
        List<Map<String, Object>> list = listOf("categories.json");
        for (Map<String, Object> c : list) {
            num(c, "id");
            num(c, "type");
        }
        return list;
    }

    List<Map<String, Object>> ringtones() throws IOException {
        List<Map<String, Object>> list = listOf("ringtones.json");
        for (Map<String, Object> r : list) {
            num(r, "id");
            num(r, "category");
            num(r, "duration");
            str(r, "title");
        }
        return list;
    }

    /** What the app is sent for one ringtone; the url is made from the id. */
    static Map<String, Object> ringtoneJson(Map<String, Object> r) {
        Map<String, Object> out = new LinkedHashMap<>();
        long id = num(r, "id");
        out.put("id", id);
        out.put("title", str(r, "title"));
        out.put("url", FILES_BASE + id + ".mp3");
        out.put("duration", num(r, "duration"));
        return out;
    }

    static long num(Map<String, Object> o, String key) {
        Object v = o.get(key);
        if (!(v instanceof Number)) throw new IllegalArgumentException("field " + key + " is not a number in " + o);
        return ((Number) v).longValue();
    }

    static String str(Map<String, Object> o, String key) {
        Object v = o.get(key);
        if (!(v instanceof String)) throw new IllegalArgumentException("field " + key + " is not a string in " + o);
        return (String) v;
    }

    // ---------------------------------------------------------------------------------------
    // Minimal JSON: objects -> LinkedHashMap, arrays -> ArrayList, numbers -> Long or Double.

    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json p = new Json(text);
            Object v = p.value();
            p.ws();
            if (p.i != text.length()) throw p.fail("trailing text");
            return v;
        }

        IllegalArgumentException fail(String why) {
            return new IllegalArgumentException("JSON: " + why + " at offset " + i);
        }

        void ws() {
            while (i < s.length() && " \t\r\n".indexOf(s.charAt(i)) >= 0) i++;
        }

        void expect(char c) {
            ws();
            if (i >= s.length() || s.charAt(i) != c) throw fail("expected '" + c + "'");
            i++;
        }

        Object value() {
            ws();
            if (i >= s.length()) throw fail("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> map = new LinkedHashMap<>();
                ws();
                if (i < s.length() && s.charAt(i) == '}') { i++; return map; }
                do {
                    ws();
                    String key = string();
                    expect(':');
                    map.put(key, value());
                    ws();
                } while (i < s.length() && s.charAt(i) == ',' && ++i > 0);
                expect('}');
                return map;
            }
            if (c == '[') {
                i++;
                List<Object> list = new ArrayList<>();
                ws();
                if (i < s.length() && s.charAt(i) == ']') { i++; return list; }
                do {
                    list.add(value());
                    ws();
                } while (i < s.length() && s.charAt(i) == ',' && ++i > 0);
                expect(']');
                return list;
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw fail("unexpected '" + c + "'");
            try {
                return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
            } catch (NumberFormatException e) {
                throw fail("bad number " + n);
            }
        }

        String string() {
            if (i >= s.length() || s.charAt(i) != '"') throw fail("expected a string");
            i++;
            StringBuilder b = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw fail("unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                if (i >= s.length()) throw fail("unterminated string");
                char e = s.charAt(i++);
                switch (e) {
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'n': b.append('\n'); break;
                    case 'r': b.append('\r'); break;
                    case 't': b.append('\t'); break;
                    case 'u':
                        if (i + 4 > s.length()) throw fail("bad \\u escape");
                        b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        i += 4;
                        break;
                    default: b.append(e);  // \" \\ \/
                }
            }
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        static void write(StringBuilder b, Object v) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof String) {
                quote(b, (String) v);
            } else if (v instanceof Number || v instanceof Boolean) {
                b.append(v);
            } else if (v instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    quote(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object o : (List<?>) v) {
                    if (!first) b.append(',');
                    first = false;
                    write(b, o);
                }
                b.append(']');
            } else {
                throw new IllegalArgumentException("cannot write " + v.getClass());
            }
        }

        static void quote(StringBuilder b, String s) {
            b.append('"');
            for (int k = 0; k < s.length(); k++) {
                char c = s.charAt(k);
                switch (c) {
                    case '"': b.append("\\\""); break;
                    case '\\': b.append("\\\\"); break;
                    case '\n': b.append("\\n"); break;
                    case '\r': b.append("\\r"); break;
                    case '\t': b.append("\\t"); break;
                    case '\b': b.append("\\b"); break;
                    case '\f': b.append("\\f"); break;
                    default:
                        if (c < 0x20 || c == 0x2028 || c == 0x2029) b.append(String.format("\\u%04x", (int) c));
                        else b.append(c);
                }
            }
            b.append('"');
        }
    }
}
