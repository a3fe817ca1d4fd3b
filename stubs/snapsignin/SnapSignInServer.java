package snapsignin;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Snap sign-in backend (the consent step, the GraphQL me-query and the token
 * endpoint), which can't be had here. It listens on 127.0.0.1 and knows only the users a test signs
 * in with putUser: the authorize page consents for the user signed in last by redirecting to the
 * redirect URI with a one-time code (access_denied when no user is signed in), and the token
 * endpoint exchanges that code, with the PKCE verifier of its challenge, for the user's tokens. A
 * me-query is answered from the user of its bearer token, with the fields the query selects, and a
 * refresh token is exchanged for a new access token. Any other token is refused as invalid_token.
 */
public final class SnapSignInServer {

    private static final class User {
        final String displayName;
        final String externalId;
        final String idToken;
        final String refreshToken;
        String accessToken;

        User(String accessToken, String refreshToken, String displayName, String externalId, String idToken) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.displayName = displayName;
            this.externalId = externalId;
            this.idToken = idToken;
        }
    }

    /** A code that the authorize page gave out, with what its exchange must match. */
    private static final class Grant {
        final User user;
        final String challenge;
        final String clientId;
        final String redirectUri;

        Grant(User user, String challenge, String clientId, String redirectUri) {
            this.user = user;
            this.challenge = challenge;
            this.clientId = clientId;
            this.redirectUri = redirectUri;
        }
    }

    private final HttpServer server;
    private final Map<String, User> usersByAccessToken = new ConcurrentHashMap<>();
    private final Map<String, User> usersByRefreshToken = new ConcurrentHashMap<>();
    private final Map<String, Grant> grantsByCode = new ConcurrentHashMap<>();
    private volatile User signedIn;

    public SnapSignInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/oauth2/authorize", this::answerAuthorize);
        server.createContext("/graphql", this::answerMeQuery);
        server.createContext("/oauth2/token", this::answerToken);
        server.start();
    }

    /** The base URL to put in the kit's "snapkit.baseUrl" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Signs a user in: the access token and the refresh token now stand for this user, and the
     * authorize page consents for it.
     */
    public void putUser(String accessToken, String refreshToken, String displayName, String externalId,
                        String idToken) {
        User user = new User(accessToken, refreshToken, displayName, externalId, idToken);
        usersByAccessToken.put(accessToken, user);
        usersByRefreshToken.put(refreshToken, user);
        signedIn = user;
    }

    private void answerAuthorize(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        User user = signedIn;
        String answer;
        if (user == null) {
            answer = "error=access_denied";
        } else {
            String code = UUID.randomUUID().toString();
            grantsByCode.put(code, new Grant(user, query.get("code_challenge"), query.get("client_id"),
                    query.get("redirect_uri")));
            answer = "code=" + code;
        }
        exchange.getResponseHeaders().set("Location", query.get("redirect_uri") + "?" + answer + "&state="
                + URLEncoder.encode(query.get("state"), StandardCharsets.UTF_8));
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private void answerMeQuery(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        User user = authorization != null && authorization.startsWith("Bearer ")
                ? usersByAccessToken.get(authorization.substring("Bearer ".length())) : null;
        if (user == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        JsonObject request = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject me = new JsonObject();
        for (String field : meFields(request.get("query").getAsString())) {
            switch (field) {
                case "displayName":
                    me.addProperty(field, user.displayName);
                    break;
                case "externalID":
                    me.addProperty(field, user.externalId);
                    break;
                case "idToken":
                    me.addProperty(field, user.idToken);
                    break;
                case "bitmoji":
                    // No user here has a Bitmoji avatar.
                    me.add(field, JsonNull.INSTANCE);
                    break;
                default:
                    break;
            }
        }
        JsonObject data = new JsonObject();
        data.add("me", me);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        send(exchange, 200, answer);
    }

    /** The top-level field names inside "me{...}"; a nested selection such as bitmoji{...} is one field. */
    static List<String> meFields(String query) {
        List<String> fields = new ArrayList<>();
        int start = query.indexOf("me{");
        if (start < 0) {
            return fields;
        }
        StringBuilder name = new StringBuilder();
        int depth = 0;
        for (int i = start + 3; i < query.length() && depth >= 0; i++) {
            char c = query.charAt(i);
            if (c == '{') {
                depth++;
            } else if (c == '}') {
                depth--;
            } else if (depth == 0 && !Character.isWhitespace(c)) {
                name.append(c);
                continue;
            }
            if (name.length() > 0) {
                fields.add(name.toString());
                name.setLength(0);
            }
        }
        return fields;
    }

    private void answerToken(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if ("authorization_code".equals(form.get("grant_type"))) {
            // A code is good for one exchange, by the client and redirect URI it was given to, with
            // the verifier of its challenge.
            Grant grant = form.get("code") == null ? null : grantsByCode.remove(form.get("code"));
            if (grant == null || !Objects.equals(grant.clientId, form.get("client_id"))
                    || !Objects.equals(grant.redirectUri, form.get("redirect_uri"))
                    || !Objects.equals(grant.challenge, challenge(form.getOrDefault("code_verifier", "")))) {
                send(exchange, 400, error("invalid_grant"));
                return;
            }
            sendTokens(exchange, grant.user);
            return;
        }
        if (!"refresh_token".equals(form.get("grant_type"))) {
            send(exchange, 400, error("unsupported_grant_type"));
            return;
        }
        User user = form.get("refresh_token") == null ? null : usersByRefreshToken.get(form.get("refresh_token"));
        if (user == null) {
            send(exchange, 400, error("invalid_grant"));
            return;
        }
        // The old access token stops working once the new one is issued.
        usersByAccessToken.remove(user.accessToken);
        user.accessToken = UUID.randomUUID().toString();
        usersByAccessToken.put(user.accessToken, user);
        sendTokens(exchange, user);
    }

    private static void sendTokens(HttpExchange exchange, User user) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", user.accessToken);
        answer.addProperty("refresh_token", user.refreshToken);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", 3600);
        send(exchange, 200, answer);
    }

    /** The pairs of a form body or query string. */
    private static Map<String, String> form(String encoded) {
        Map<String, String> form = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The S256 code challenge of a PKCE verifier. */
    private static String challenge(String verifier) {
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject error(String code) {
        JsonObject error = new JsonObject();
        error.addProperty("error", code);
        return error;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
