// Stand-in for the provider API server: the /cable socket (Action Cable style: welcome, subscribe, confirm, push).
package backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class Cable {
    static final String TRACKING = "MorniProviderTrackingChannel", NOTIFICATIONS = "MorniNotificationsChannel";

    private final Backend backend;
    /** Open sockets → identifiers (as the client sent them) they are subscribed with. */
    private final Map<WebSocket, Set<String>> sockets = new ConcurrentHashMap<>();

    Cable(Backend backend) {
        this.backend = backend;
    }

    WebSocketListener newConnection() {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                sockets.put(ws, ConcurrentHashMap.newKeySet());
                // Sends the welcome frame on connect, as Action Cable does; unlike Action Cable,
                // which then sends a ping frame every few seconds, this stub never sends pings.
                ws.send("{\"type\":\"welcome\"}");
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                receive(ws, text);
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                sockets.remove(ws);
                ws.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                sockets.remove(ws);
            }
        };
    }

    private void receive(WebSocket ws, String text) {
        Set<String> subscribed = sockets.get(ws);
        JsonObject frame = Data.parseObject(text);
        if (subscribed == null || frame == null) return;
        String identifier = Data.str(frame, "identifier");
        JsonObject id = Data.parseObject(identifier);
        String command = Data.str(frame, "command");
        if (id == null || command == null) return;
        String channel = Data.str(id, "channel");
        Backend.Provider p;
        synchronized (backend) {
            p = backend.providerByRoom(Data.str(id, "room_id"));
        }
        switch (command) {
            case "subscribe":
                boolean ok = p != null && (TRACKING.equals(channel) || NOTIFICATIONS.equals(channel));
                if (ok) subscribed.add(identifier);
                ws.send(Data.obj("identifier", identifier, "type", ok ? "confirm_subscription" : "reject_subscription").toString());
                break;
            case "unsubscribe":
                subscribed.remove(identifier);
                break;
            case "message":
                if (!subscribed.contains(identifier) || !TRACKING.equals(channel)) return;
                JsonObject point = Data.parseObject(Data.str(frame, "data"));
                if (point != null) backend.storePoint(p, point);
                break;
            default:
        }
    }

    /** Sends a notification to every socket subscribed to the notifications channel of a room; true if any. */
    boolean push(String room, JsonObject message) {
        boolean sent = false;
        for (Map.Entry<WebSocket, Set<String>> e : sockets.entrySet()) {
            for (String identifier : e.getValue()) {
                JsonObject id = Data.parseObject(identifier);
                if (id != null && NOTIFICATIONS.equals(Data.str(id, "channel")) && room.equals(Data.str(id, "room_id"))) {
                    e.getKey().send(Data.obj("identifier", identifier, "message", message).toString());
                    sent = true;
                }
            }
        }
        return sent;
    }

    void closeAll() {
        sockets.keySet().forEach(ws -> ws.close(1001, "server shutting down"));
        sockets.clear();
    }
}
