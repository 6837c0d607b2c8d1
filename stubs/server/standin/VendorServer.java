/*
 * Stand-in for the vendor's server, which commands the users' computers and so is not rebuilt. It
 * answers the app's calls at the URLs the app names (the test JVM maps their hosts to 127.0.0.1
 * and trusts this server's certificate), from the users and computers in vendor-data.json and
 * from what each request carries.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class VendorServer extends Dispatcher implements Closeable {
    public static final String SSO_CALLBACK = "com.evlanix.remotedesktop.android.activity.sso://callback?token=";
    private static HeldCertificate certificate;

    public final JsonObject data;
    public final MockWebServer server = new MockWebServer();
    private final SecureRandom random = new SecureRandom();
    private final Set<String> challenges = new HashSet<>();
    /** Every token handed out, with the user it belongs to. */
    private final Map<String, JsonObject> userTokens = new HashMap<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();
    private final Set<String> expiredTokens = new HashSet<>();
    private final Map<String, JsonObject> tempTokens = new HashMap<>();
    private final Map<String, JsonObject> trustedDevices = new HashMap<>();
    private final Map<String, JsonObject> ssoStates = new HashMap<>();
    private final Map<String, JsonObject> ssoTokens = new HashMap<>();
    /** The computers' side: lists, actions, connection files and the socket. */
    public final EdgeService edge = new EdgeService(this);

    public VendorServer(File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Serves on 127.0.0.1:443 over TLS with a certificate for the app's hosts, trusted through
     * the trust store the JVM names in javax.net.ssl.trustStore.
     */
    public static VendorServer start(File dataFile) throws Exception {
        HeldCertificate held = certificate();
        VendorServer stand = new VendorServer(dataFile);
        stand.server.useHttps(new HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory(), false);
        stand.server.setDispatcher(stand);
        stand.server.start(InetAddress.getByName("127.0.0.1"), 443);
        return stand;
    }

    private static synchronized HeldCertificate certificate() throws Exception {
        if (certificate == null) {
            certificate = new HeldCertificate.Builder().commonName("stand-in")
                    .addSubjectAlternativeName("api.service.example")
                    .addSubjectAlternativeName("edge.service.example")
                    .addSubjectAlternativeName("www.appvendor.example").build();
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("stand-in", certificate.certificate());
            String path = System.getProperty("javax.net.ssl.trustStore");
            new File(path).getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(path)) {
                trust.store(out, System.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
            }
        }
        return certificate;
    }

    @Override
    public void close() throws IOException {
        edge.dropSockets();
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        if ("/edge_user".equals(url.encodedPath())) return edge.socket(url);
        if ("/access_edge_agent".equals(url.encodedPath())) {
            JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
            JsonObject user = userOfToken(body.get("usr_token").getAsString());
            if (user == null) return new MockResponse().setBody(fail(401, "Your session has ended. Sign in again.").toString());
            if (expired(body.get("usr_token").getAsString())) return new MockResponse().setBody(fail(403, "The token has expired.").toString());
            return edge.connectionFile(body, user);
        }
        Map<String, String> form = form(request.getBody().readUtf8());
        String path = url.encodedPath().substring(1);
        try {
            JsonObject answer = answer(path, url, form, request);
            if (answer == null) return new MockResponse().setResponseCode(404);
            if (answer.has("http_redirect"))
                return new MockResponse().setResponseCode(302).setHeader("Location", answer.get("http_redirect").getAsString());
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString());
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    /**
     * The answer to one call, or null for a path this server does not know.
     */
    protected JsonObject answer(String path, HttpUrl url, Map<String, String> form, RecordedRequest request) throws Exception {
        switch (path) {
            case "login_challenge": {
                String challenge = hex(16);
                challenges.add(challenge);
                JsonObject ok = ok("OK");
                ok.addProperty("resp_data", encrypt(challenge, header(request, "api_key")));
                return ok;
            }
            case "andr_login": {
                JsonObject user = user(form.get("email"));
                if (!challenges.remove(form.get("c_value"))) return fail(400, "The sign-in request could not be verified.");
                if (user == null || !user.get("password").getAsString().equals(form.get("password")))
                    return fail(400, "The email address or password is incorrect.");
                return signIn(user, form.get("td_token"));
            }
            case "andr_social_login": {
                JsonObject user = user(form.get("email"));
                if (!challenges.remove(form.get("c_value"))) return fail(400, "The sign-in request could not be verified.");
                String idKey = "google".equals(form.get("provider")) ? "google_id" : "apple_id";
                if (user == null || !user.has(idKey) || !user.get(idKey).getAsString().equals(form.get("social_id")))
                    return fail(400, "No account is linked to this " + form.get("provider") + " account.");
                return signIn(user, form.get("td_token"));
            }
            case "usr_2fa_login": {
                JsonObject user = tempTokens.get(form.get("temp_token"));
                if (user == null || !user.get("email").getAsString().equalsIgnoreCase(form.get("email")))
                    return fail(105, "The verification session has expired. Sign in again.");
                if (!user.get("two_factor_code").getAsString().equals(form.get("otp")))
                    return fail(400, "The verification code is incorrect.");
                tempTokens.remove(form.get("temp_token"));
                JsonObject session = session(user);
                if ("1".equals(form.get("trust_device"))) {
                    String device = hex(16);
                    trustedDevices.put(device, user);
                    session.addProperty("resp_td_token", device);
                }
                return session;
            }
            case "rd/sso/va/signin/init": {
                JsonObject user = user(form.get("email"));
                if (user == null || !user.has("sso") || !user.get("sso").getAsBoolean())
                    return fail(400, "Single sign-on is not set up for this email address.");
                String state = hex(8);
                ssoStates.put(state, user);
                JsonObject ok = ok("OK");
                ok.addProperty("redirect_link", "https://api.service.example/rd/sso/page?state=" + state);
                return ok;
            }
            case "rd/sso/page": {
                JsonObject redirect = new JsonObject();
                JsonObject user = ssoStates.remove(url.queryParameter("state"));
                if (user == null) {
                    redirect.addProperty("http_redirect", "https://api.service.example/sso_request_error?code=404");
                } else {
                    String token = hex(16);
                    ssoTokens.put(token, user);
                    redirect.addProperty("http_redirect", SSO_CALLBACK + token);
                }
                return redirect;
            }
            case "rd/sso/signin/validate": {
                JsonObject user = ssoTokens.remove(form.get("token"));
                if (user == null || !user.get("email").getAsString().equalsIgnoreCase(form.get("email")))
                    return fail(401, "The single sign-on token is not valid.");
                return session(user);
            }
            case "rd/mob/logon": {
                if (user(form.get("email")) != null) return fail(400, "An account with this email address already exists.");
                JsonObject user = new JsonObject();
                user.addProperty("email", form.get("email"));
                user.addProperty("password", form.get("password"));
                user.addProperty("user_id", "user" + (data.getAsJsonArray("users").size() + 1));
                JsonObject info = new JsonObject();
                info.addProperty("email", form.get("email"));
                info.addProperty("onTrial", 1);
                user.add("usr_info", info);
                user.add("computers", new JsonArray());
                data.getAsJsonArray("users").add(user);
                return ok("Your account has been created. Sign in to continue.");
            }
            case "get_edgeAgent_states":
            case "get_user_session_token":
            case "rdp/validate_user_session":
            case "edgedrive_agent_rename":
            case "remove_edge_drive_agent":
            case "enable_disable_edgedrive_agent":
            case "rd/disconnect_rdp_sessions":
                return edge.answer(path, form, request);
            case "android-help/android-faq-list.txt": {
                JsonObject tree = new JsonObject();
                tree.add("item", data.get("faq").deepCopy());
                JsonObject faq = new JsonObject();
                faq.add("tree", tree);
                return faq;
            }
            case "edgedrive_feedback": {
                JsonObject user = userOfToken(header(request, "usr_token"));
                if (user == null) return fail(401, "Your session has ended. Sign in again.");
                if (expired(header(request, "usr_token"))) return fail(403, "The token has expired.");
                if (form.get("message") == null || form.get("message").isEmpty()) return fail(400, "The feedback is empty.");
                JsonObject feedback = new JsonObject();
                feedback.addProperty("from", form.get("email"));
                feedback.addProperty("message", form.get("message"));
                if (!data.has("feedback")) data.add("feedback", new JsonArray());
                data.getAsJsonArray("feedback").add(feedback);
                return ok("Thank you for your feedback.");
            }
            case "send_new_password_link": {
                if (!challenges.remove(form.get("c_value"))) return fail(400, "The request could not be verified.");
                if (user(form.get("email")) == null) return fail(400, "No account exists for this email address.");
                return ok("A link to reset your password has been sent.");
            }
            default:
                return null;
        }
    }

    /**
     * Password and provider sign-in: the session, or for an account with two-factor on and no
     * trusted-device token of its own, a temporary token for the code step.
     */
    private JsonObject signIn(JsonObject user, String trustedDevice) {
        if (user.has("refusal")) return user.getAsJsonObject("refusal").deepCopy();
        if (user.has("two_factor_code") && trustedDevices.get(trustedDevice) != user) {
            String temp = hex(16);
            tempTokens.put(temp, user);
            JsonObject ok = ok("Enter the verification code.");
            ok.addProperty("resp_status", 1);
            ok.addProperty("resp_temp_token", temp);
            return ok;
        }
        return session(user);
    }

    private JsonObject session(JsonObject user) {
        String token = hex(16);
        String refresh = hex(16);
        userTokens.put(token, user);
        refreshTokens.put(refresh, user);
        String edge = data.get("edge_host").getAsString();
        JsonObject ok = ok("OK");
        ok.addProperty("usr_token", token);
        ok.addProperty("ref_token", refresh);
        ok.addProperty("userId", user.get("user_id").getAsString());
        ok.addProperty("es_http_url", "https://" + edge);
        ok.addProperty("es_dns", edge);
        ok.addProperty("es_port", "443");
        ok.addProperty("es_ag_url", "https://" + edge + "/agent");
        ok.add("usr_info", user.get("usr_info").deepCopy());
        return ok;
    }

    public JsonObject user(String email) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) return user.getAsJsonObject();
        }
        return null;
    }

    /**
     * The user a token was handed to, or null.
     */
    public JsonObject userOfToken(String token) {
        return userTokens.get(token);
    }

    /**
     * Makes every user token handed out so far expire, as time does.
     */
    public void expireUserTokens() {
        expiredTokens.addAll(userTokens.keySet());
    }

    /**
     * Ends every session: user and refresh tokens alike stop working.
     */
    public void endSessions() {
        expireUserTokens();
        refreshTokens.clear();
    }

    boolean expired(String token) {
        return expiredTokens.contains(token);
    }

    /**
     * A new user token for a refresh token of an open session, or null.
     */
    String renew(String refreshToken) {
        JsonObject user = refreshTokens.get(refreshToken);
        if (user == null) return null;
        String token = hex(16);
        userTokens.put(token, user);
        return token;
    }

    static JsonObject ok(String message) {
        return fail(200, message);
    }

    static JsonObject fail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resp_code", code);
        answer.addProperty("resp_msg", message);
        return answer;
    }

    static String header(RecordedRequest request, String name) {
        String value = request.getHeader(name);
        return value == null ? "" : value;
    }

    String hex(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        StringBuilder out = new StringBuilder();
        for (byte b : raw) out.append(String.format("%02x", b));
        return out.toString();
    }

    /**
     * The challenge as the app opens it: base64 of IV and AES/CBC ciphertext under SHA-256 of the
     * caller's api_key.
     */
    private String encrypt(String text, String apiKey) throws Exception {
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(apiKey.getBytes(StandardCharsets.UTF_8)), 16);
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, 16 + sealed.length);
        System.arraycopy(sealed, 0, out, 16, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException ignored) {
                // not form data
            }
        }
        return form;
    }

    static final Gson GSON = new Gson();
}
