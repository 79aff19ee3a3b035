// Stand-in for the app's backend (stubs/server): one HTTP exchange, with the request read the
// ways the app sends it (query, form, JSON, multipart, bearer token) and the reply helpers.
package com.lansavan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Call {
    final HttpExchange exchange;
    final Map<String, String> path;
    private final Map<String, String> query;
    private byte[] body;
    private Map<String, String> form;
    private boolean answered;

    Call(HttpExchange exchange, Map<String, String> path) {
        this.exchange = exchange;
        this.path = path;
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
    }

    String method() {
        return exchange.getRequestMethod();
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The token of an "authorization: bearer <token>" header, or null. */
    String bearer() {
        String h = header("authorization");
        if (h == null || !h.regionMatches(true, 0, "bearer ", 0, 7)) return null;
        String token = h.substring(7).trim();
        return token.isEmpty() ? null : token;
    }

    String q(String name) {
        return query.get(name);
    }

    /** A parameter of an application/x-www-form-urlencoded body, else of the query string. */
    String form(String name) {
        if (form == null) {
            String type = header("Content-Type");
            form = type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")
                    ? parseForm(new String(body(), StandardCharsets.UTF_8)) : new LinkedHashMap<>();
        }
        return form.containsKey(name) ? form.get(name) : query.get(name);
    }

    /** The body as a JSON object; an empty or non-object body gives an empty object. */
    JsonObject json() {
        String text = new String(body(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    byte[] body() {
        if (body == null) {
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            } catch (IOException e) {
                body = new byte[0];
            }
        }
        return body;
    }

    /** The content of the multipart/form-data part with this name, or null. */
    byte[] part(String name) {
        String type = header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return null;
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = body();
        int start = indexOf(data, delimiter, 0);
        while (start >= 0) {
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(data, delimiter, start + delimiter.length);
            if (headersEnd < 0 || next < 0) return null;
            String headers = new String(data, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"" + name + "\"")) {
                int from = headersEnd + 4, to = next - 2; // the part ends with CRLF before the delimiter
                byte[] content = new byte[Math.max(0, to - from)];
                System.arraycopy(data, from, content, 0, content.length);
                return content;
            }
            start = next;
        }
        return null;
    }

    void json(int status, Object value) {
        send(status, "application/json; charset=utf-8", Json.GSON.toJson(Json.tree(value)).getBytes(StandardCharsets.UTF_8));
    }

    void ok(Object value) {
        json(200, value);
    }

    /** The error body the app reads: {"status","code","message","error":{"fieldName"}}. */
    void error(int status, Integer code, String message) {
        json(status, Json.obj("status", status, "code", code, "message", message, "error", Json.obj("fieldName", message)));
    }

    void text(int status, String contentType, String text) {
        send(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    void redirect(String location) {
        exchange.getResponseHeaders().set("Location", location);
        send(302, "text/plain", new byte[0]);
    }

    void send(int status, String contentType, byte[] data) {
        if (answered) return;
        answered = true;
        try {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            boolean head = "HEAD".equals(method());
            exchange.sendResponseHeaders(status, head || data.length == 0 ? -1 : data.length);
            if (!head) try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        } catch (IOException e) {
            // the client went away; nothing to answer
        } finally {
            exchange.close();
        }
    }

    boolean answered() {
        return answered;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException badEscape) {
            return s;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
