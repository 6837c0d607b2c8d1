/*
 * Part of the stand-in for the vendor's server: the users' computers. It keeps each user's
 * computers from vendor-data.json, lists them, renames, removes, enables and disables them, writes
 * connection files for them, and serves the socket that carries snapshots, reboot, Wake-on-LAN
 * and the installed-programs list.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class EdgeService {
    private final VendorServer vendor;
    /** Heartbeats received on the sockets. */
    public final java.util.concurrent.atomic.AtomicInteger heartbeats = new java.util.concurrent.atomic.AtomicInteger();
    private final java.util.List<WebSocket> sockets = new java.util.concurrent.CopyOnWriteArrayList<>();

    EdgeService(VendorServer vendor) {
        this.vendor = vendor;
    }

    JsonObject answer(String path, Map<String, String> form, RecordedRequest request) throws IOException {
        if (path.equals("get_user_session_token")) {
            String token = vendor.renew(form.get("ref_token"));
            if (token == null) return VendorServer.fail(401, "Your session has ended. Sign in again.");
            JsonObject ok = VendorServer.ok("OK");
            ok.addProperty("usr_token", token);
            return ok;
        }
        String token = VendorServer.header(request, "usr_token");
        JsonObject user = vendor.userOfToken(token);
        if (user == null) return VendorServer.fail(401, "Your session has ended. Sign in again.");
        if (vendor.expired(token)) return VendorServer.fail(403, "The token has expired.");
        JsonArray computers = user.getAsJsonArray("computers");
        switch (path) {
            case "get_edgeAgent_states":
                return list(computers);
            case "rdp/validate_user_session":
                return VendorServer.ok("OK");
            case "edgedrive_agent_rename": {
                JsonObject computer = computer(computers, form.get("machineName"));
                if (computer == null) return VendorServer.fail(400, "The computer is not found.");
                computer.addProperty("display_name", form.get("displayName"));
                return VendorServer.ok("OK");
            }
            case "remove_edge_drive_agent": {
                JsonObject computer = computer(computers, form.get("ag_name"));
                if (computer == null) return VendorServer.fail(400, "The computer is not found.");
                computers.remove(computer);
                return VendorServer.ok("OK");
            }
            case "enable_disable_edgedrive_agent": {
                JsonObject computer = computer(computers, form.get("ag_name"));
                if (computer == null) return VendorServer.fail(400, "The computer is not found.");
                computer.addProperty("IsDisabled", Integer.parseInt(form.get("disable")));
                return VendorServer.ok("OK");
            }
            case "rd/disconnect_rdp_sessions": {
                JsonObject computer = computer(computers, form.get("ag_name"));
                if (computer == null) return VendorServer.fail(400, "The computer is not found.");
                computer.addProperty("BeingAccessedFromIP", "");
                return VendorServer.ok("OK");
            }
            default:
                return null;
        }
    }

    /**
     * The connection file for an online, enabled computer, with the display size and the
     * redirections the request asks for; an app request opens that program only.
     */
    MockResponse connectionFile(JsonObject request, JsonObject user) {
        JsonObject computer = computer(user.getAsJsonArray("computers"), request.get("ag_name").getAsString());
        String refusal = computer == null ? "The computer is not found."
                : computer.get("ag_state").getAsInt() != 1 ? "The computer is offline."
                : computer.get("IsDisabled").getAsInt() != 0 ? "Remote access is disabled for this computer." : null;
        if (refusal != null)
            return new MockResponse().setBody(VendorServer.fail(400, refusal).toString());
        StringBuilder rdp = new StringBuilder("full address:s:").append(computer.get("IPAddr").getAsString()).append('\n')
                .append("username:s:").append(user.get("user_id").getAsString()).append('\n');
        JsonObject params = request.getAsJsonObject("rdp_params");
        for (Map.Entry<String, JsonElement> param : params.entrySet()) {
            String key = param.getKey();
            if (key.equals("desktopwidth") || key.equals("desktopheight")) {
                if (!param.getValue().getAsString().isEmpty()) rdp.append(key).append(":i:").append(param.getValue().getAsString()).append('\n');
            } else {
                rdp.append(key).append(param.getValue().getAsString()).append('\n');
            }
        }
        return new MockResponse().setHeader("Content-Type", "application/x-rdp").setBody(rdp.toString());
    }

    /**
     * Upgrades /edge_user to the socket for the user the token names.
     */
    MockResponse socket(HttpUrl url) {
        JsonObject user = vendor.userOfToken(url.queryParameter("usr_token"));
        if (user == null || vendor.expired(url.queryParameter("usr_token"))) return new MockResponse().setResponseCode(401);
        return new MockResponse().withWebSocketUpgrade(new Listener(user));
    }

    /**
     * Drops every open socket, as a server going down does.
     */
    public void dropSockets() {
        for (WebSocket socket : sockets) socket.close(1001, "server going down");
        sockets.clear();
    }

    public static JsonObject computer(JsonArray computers, String agName) {
        for (JsonElement computer : computers) {
            if (computer.getAsJsonObject().get("ag_name").getAsString().equals(agName)) return computer.getAsJsonObject();
        }
        return null;
    }

    static JsonObject list(JsonArray computers) {
        JsonObject ok = VendorServer.ok("OK");
        ok.add("ag_list", computers.deepCopy());
        ok.addProperty("bes_active", true);
        return ok;
    }

    /**
     * A frame as the app reads it: {"s":length,"t":type} and then the payload.
     */
    static String frame(int type, JsonObject payload) {
        String text = payload.toString();
        return "{\"s\":" + text.length() + ",\"t\":" + type + "}" + text;
    }

    /**
     * The socket of one user: a snapshot of the computers on every heartbeat and after each
     * command, Wake-on-LAN and reboot acted on, and the installed programs sent in parts.
     */
    class Listener extends WebSocketListener {
        private final JsonObject user;

        Listener(JsonObject user) {
            this.user = user;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            sockets.add(socket);
            JsonObject info = new JsonObject();
            info.addProperty("msg_type", 114);
            info.addProperty("snapshot", VendorServer.GSON.toJson(user.get("usr_info").toString()));
            socket.send(frame(114, info));
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            int end = text.indexOf('}') + 1;
            JsonObject header = JsonParser.parseString(text.substring(0, end)).getAsJsonObject();
            // the payload is the "s" characters after the header
            JsonObject payload = JsonParser.parseString(text.substring(end, end + header.get("s").getAsInt())).getAsJsonObject();
            JsonArray computers = user.getAsJsonArray("computers");
            int type = header.get("t").getAsInt();
            if (type == 1) heartbeats.incrementAndGet();
            if (type == 117) {
                JsonObject computer = payload.has("ag_name") ? computer(computers, payload.get("ag_name").getAsString()) : null;
                if (computer != null && "2".equals(payload.get("GenericMsgSubType").getAsString())) {
                    computer.addProperty("ag_state", 0);
                } else if ("1".equals(payload.get("GenericMsgSubType").getAsString())) {
                    for (JsonElement other : computers) {
                        JsonObject each = other.getAsJsonObject();
                        if (each.get("macAddresses").getAsString().equals(payload.get("macAddresses").getAsString()))
                            each.addProperty("ag_state", 1);
                    }
                }
            } else if (type == 118) {
                JsonObject computer = computer(computers, payload.get("ag_name").getAsString());
                JsonArray apps = computer == null ? new JsonArray() : computer.getAsJsonArray("apps");
                for (int i = 0; i < Math.max(1, apps.size()); i++) {
                    JsonObject part = new JsonObject();
                    part.addProperty("Final", i >= apps.size() - 1);
                    JsonArray programs = new JsonArray();
                    if (i < apps.size()) programs.add(apps.get(i));
                    part.add("InstalledPrograms", programs);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("msg_type", 118);
                    reply.addProperty("resp", gzipBase64(part.toString()));
                    socket.send(frame(118, reply));
                }
                return;
            }
            JsonObject snapshot = new JsonObject();
            snapshot.addProperty("msg_type", 112);
            snapshot.addProperty("snapshot", VendorServer.GSON.toJson(list(computers).toString()));
            socket.send(frame(112, snapshot));
        }
    }

    static String gzipBase64(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }
}
