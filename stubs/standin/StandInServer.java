/*
 * Stand-in for the SDK's servers (fusion login and activation, the task server, the kkuu URL and gift
 * servers), which cannot be had here: see README. The code's URLs reach it as their HTTP proxy.
 */
package standin;

import com.oblelio.fusionsdk.util.SignUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.json.JSONObject;

public final class StandInServer {
    /** The kkuu sign key that GiftGetFragment signs get_gift with. */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private final HttpServer server;
    private final Set<String> claimedGifts = new HashSet<String>();
    /** Each request as "URL body", in the order received. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    /** Starts the server and points HttpURLConnection's proxy settings at it. */
    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String url = exchange.getRequestURI().toString();
        Scanner scanner = new Scanner(exchange.getRequestBody(), "utf-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        requests.add(url + " " + body);
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "utf-8") : "");
        }
        JSONObject reply = new JSONObject();
        try {
            if ("get_gift".equals(form.get("action"))) {
                gift(form, reply);
            } else if (url.contains("a=login")) {
                String account = form.get("account_name");
                if (account == null || account.isEmpty()) {
                    reply.put("code", 1).put("msg", "账号为空");
                } else {
                    reply.put("code", 0).put("user_id", "fs_" + account).put("token", SignUtil.sign(account + form.get("account_detail")));
                }
            } else if (url.contains("a=activation")) {
                reply.put("code", 0);
            } else if (url.contains("a=postUser")) {
                reply.put("status", 1).put("msg", "ok");
            } else {
                reply.put("gift_url", "http://sdk.gamehub.example/index.php?m=gift");
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] bytes = reply.toString().getBytes("utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private void gift(Map<String, String> form, JSONObject reply) throws Exception {
        String account = form.get("account");
        if (!SignUtil.sign(form.get("game_id") + form.get("time") + SIGN_KEY).equals(form.get("sign"))) {
            reply.put("status", 0).put("msg", "签名错误");
        } else if (!claimedGifts.add(account + "/" + form.get("type"))) {
            reply.put("status", 0).put("msg", "您已领取过该礼包");
        } else {
            reply.put("status", 1).put("code", SignUtil.sign(account + form.get("type")).substring(0, 12).toUpperCase());
        }
    }
}
