// Stands in for the app's backend: its WebSocket, which learns a user from the "-99" hello and pushes that user's events.
package com.ixlevia.management.may.coco.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

class PushSocket extends WebSocketServer {
    private final StandInServer server;
    private final Map<WebSocket, String> tokens = new HashMap<>();
    /** Events for users with no open socket, sent at their next hello. */
    private final Map<String, List<String>> pending = new HashMap<>();
    final CountDownLatch started = new CountDownLatch(1);

    PushSocket(StandInServer server) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.server = server;
        setReuseAddr(true);
    }

    synchronized void push(String token, JsonObject event) {
        String text = event.toString();
        boolean sent = false;
        for (Map.Entry<WebSocket, String> e : tokens.entrySet()) {
            if (e.getValue().equals(token) && e.getKey().isOpen()) {
                e.getKey().send(text);
                sent = true;
            }
        }
        if (!sent) pending.computeIfAbsent(token, k -> new ArrayList<>()).add(text);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject hello;
        try {
            hello = new JsonParser().parse(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (!"-99".equals(hello.has("type") ? hello.get("type").getAsString() : "") || !hello.has("token")) return;
        String token = hello.get("token").getAsString();
        if (!server.knows(token)) return;
        synchronized (this) {
            tokens.put(conn, token);
            conn.send("{\"type\":-99}");
            List<String> queued = pending.remove(token);
            if (queued != null) queued.forEach(conn::send);
        }
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        tokens.remove(conn);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        started.countDown();
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
