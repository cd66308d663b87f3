// Stand-in for the app's data servers (score, news, rank, list, counter and web pages): serves the
// files of a folder as /<host>/<path>; the news counter (news_counter.php on any host) registers
// items (access_type=regist) and counts reads into the list it serves. Run: java stubs/DataServer.java PORT DIR
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataServer {
    /** The counter's list: read from this sample file at the first use, then kept in memory. */
    static final String COUNTER_LIST = "api.example/bbw/news_counter/news_counter_url.json";
    static final String[] NUMBERS = {"date", "read_num"};
    static List<Map<String, String>> counter;
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }

    /** Serves dir on the port (0 picks a free one) until stop(0). */
    public static HttpServer start(int port, File dir) throws IOException {
        counter = null;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> serve(exchange, dir));
        server.start();
        return server;
    }

    private static void serve(HttpExchange exchange, File dir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/news_counter/news_counter.php") || path.equals("/" + COUNTER_LIST)) {
            byte[] body;
            synchronized (DataServer.class) {
                if (counter == null) {
                    counter = parse(new String(Files.readAllBytes(new File(dir, COUNTER_LIST).toPath()), StandardCharsets.UTF_8));
                }
                if (path.endsWith(".php")) {
                    count(exchange.getRequestURI().getRawQuery());
                }
                body = (path.endsWith(".php") ? "OK" : json()).getBytes(StandardCharsets.UTF_8);
            }
            reply(exchange, 200, body);
            return;
        }
        File file = new File(dir, path.endsWith("/") ? path + "index.html" : path);
        byte[] body = file.isFile()
                ? Files.readAllBytes(file.toPath()) : null;
        reply(exchange, body == null ? 404 : 200, body == null ? new byte[0] : body);
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * access_type=regist adds the item (url, date, title, source, image_url, type) unless its url
     * is listed; any other call is a read of the item: its read_num goes up by one (a new url is
     * added with 1). When "type" comes twice (the team key, then video/text), the last one counts.
     */
    static void count(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : (query == null ? "" : query).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String url = params.getOrDefault("url", "");
        if (url.isEmpty()) {
            return;
        }
        Map<String, String> item = null;
        for (Map<String, String> listed : counter) {
            if (url.equals(listed.get("url"))) {
                item = listed;
            }
        }
        boolean regist = "regist".equals(params.get("access_type"));
        if (item == null) {
            item = new LinkedHashMap<>();
            for (String key : new String[]{"url", "date", "title", "source"}) {
                item.put(key, params.getOrDefault(key, ""));
            }
            item.put("read_num", "0");
            item.put("ip", "");
            item.put("image_url", params.getOrDefault("image_url", ""));
            item.put("type", params.getOrDefault("type", "text"));
            counter.add(item);
        } else if (regist) {
            return;
        }
        if (!regist) {
            item.put("read_num", String.valueOf(Long.parseLong(item.get("read_num")) + 1));
        }
    }

    /** The flat objects of a JSON array (string and number values). */
    static List<Map<String, String>> parse(String text) {
        List<Map<String, String>> list = new ArrayList<>();
        Matcher object = Pattern.compile("\\{[^}]*}").matcher(text);
        while (object.find()) {
            Map<String, String> item = new LinkedHashMap<>();
            Matcher field = Pattern.compile("\"(\\w+)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[-0-9.]+)").matcher(object.group());
            while (field.find()) {
                item.put(field.group(1), field.group(3) != null ? field.group(3).replaceAll("\\\\(.)", "$1") : field.group(2));
            }
            list.add(item);
        }
        return list;
    }

    static String json() {
        StringBuilder sb = new StringBuilder("[");
        for (Map<String, String> item : counter) {
            sb.append(sb.length() > 1 ? ",\n{" : "{");
            String sep = "";
            for (Map.Entry<String, String> e : item.entrySet()) {
                boolean number = java.util.Arrays.asList(NUMBERS).contains(e.getKey()) && e.getValue().matches("-?[0-9]+");
                sb.append(sep).append('"').append(e.getKey()).append("\": ");
                sb.append(number ? e.getValue() : '"' + e.getValue().replace("\\", "\\\\").replace("\"", "\\\"") + '"');
                sep = ", ";
            }
            sb.append('}');
        }
        return sb.append("]").toString();
    }
}
