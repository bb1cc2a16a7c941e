// Stand-in for the Facebook SDK (GraphRequest), written for this project.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Graph API request answered on the device, from the account its access token was granted
 * for: GET me (with the "fields" parameter) and DELETE me/permissions. Other paths fail, as
 * there is no network service behind them.
 */
public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;
    private Bundle parameters;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
                        Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters != null ? parameters : new Bundle();
        this.httpMethod = httpMethod != null ? httpMethod : HttpMethod.GET;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET,
                response -> {
                    if (callback != null) callback.onCompleted(response.getJSONObject(), response);
                });
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    /** Answers the callback on the main thread. */
    public void executeAsync() {
        // Unlike the SDK, which sends the request over the network off the main thread, the
        // response is built here on the main thread from the token's stored account.
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response = execute();
            if (callback != null) callback.onCompleted(response);
        });
    }

    private GraphResponse execute() {
        if (accessToken == null || accessToken.revoked) {
            return new GraphResponse(null, new FacebookRequestError("OAuthException", "An active access token is required"));
        }
        String path = graphPath.replaceAll("^/+|/+$", "");
        try {
            if (path.equals("me") && httpMethod == HttpMethod.GET) {
                String fields = parameters.getString("fields", "id,name");
                JSONObject me = new JSONObject();
                for (String field : fields.split(",")) {
                    String name = field.trim();
                    // name is joined from first_name and last_name rather than fetched from the
                    // server.
                    if (name.equals("name") && accessToken.account.has("first_name")) {
                        String last = accessToken.account.optString("last_name");
                        me.put(name, (accessToken.account.getString("first_name") + " " + last).trim());
                    } else if (accessToken.account.has(name)) {
                        me.put(name, accessToken.account.get(name));
                    }
                }
                return new GraphResponse(me, null);
            }
            if (path.equals("me/permissions") && httpMethod == HttpMethod.DELETE) {
                accessToken.revoked = true;
                return new GraphResponse(new JSONObject().put("success", true), null);
            }
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookRequestError("JSONException", e.getMessage()));
        }
        // Any other path or method fails instead of reaching the Graph API.
        return new GraphResponse(null, new FacebookRequestError("GraphMethodException",
                httpMethod + " " + graphPath + " has no service here"));
    }
}
