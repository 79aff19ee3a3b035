// Stand-in for the app's backend (stubs/server): maps host + method + path to a handler.
// A pattern segment "{name}" matches one path segment.
package com.lansavan.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Router implements HttpHandler {
    interface Handler {
        void handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method, host;
        final String[] segments;
        final Handler handler;

        Route(String method, String host, String pattern, Handler handler) {
            this.method = method;
            this.host = host;
            this.segments = pattern.substring(1).split("/", -1);
            this.handler = handler;
        }

        Map<String, String> match(String path) {
            String[] parts = path.substring(1).split("/", -1);
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (i >= parts.length) return null;
                if (s.startsWith("{") && s.endsWith("}")) {
                    if (parts[i].isEmpty()) return null;
                    vars.put(s.substring(1, s.length() - 1), Call.decode(parts[i]));
                } else if (!s.equals(parts[i])) {
                    return null;
                }
            }
            return parts.length == segments.length ? vars : null;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Object lock;

    /** Every handler runs holding this lock, so the state needs no finer locking. */
    Router(Object lock) {
        this.lock = lock;
    }

    void get(String host, String pattern, Handler handler) {
        routes.add(new Route("GET", host, pattern, handler));
    }

    void post(String host, String pattern, Handler handler) {
        routes.add(new Route("POST", host, pattern, handler));
    }

    @Override
    public void handle(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
        String method = exchange.getRequestMethod().equals("HEAD") ? "GET" : exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            if (!route.host.equals(host)) continue;
            Map<String, String> vars = route.match(path);
            if (vars == null) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            Call call = new Call(exchange, vars);
            try {
                synchronized (lock) {
                    route.handler.handle(call);
                }
                if (!call.answered()) call.error(500, null, "No answer");
            } catch (Exception | Error e) {
                e.printStackTrace();
                call.error(500, null, "Internal error: " + e);
            }
            return;
        }
        new Call(exchange, Map.of()).error(pathKnown ? 405 : 404, null, (pathKnown ? "Method not allowed: " : "Not found: ") + host + path);
    }
}
