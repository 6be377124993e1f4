/*
 * Answers come from the code below instead of Facebook's graph, and executeAsync returns nothing,
 * where the SDK returns the task it starts.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in stand-in for the Facebook SDK: a graph request, answered here from the signed-in test
 * account instead of by Facebook. It knows "me" (the fields asked for in "fields" that the token's
 * permissions allow) and deleting "me/permissions" (which revokes them); a token that is not the
 * current one gets an error.
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;
    private Bundle parameters;

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET,
                response -> callback.onCompleted(response.getJSONObject(), response));
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers on the main thread, as a reply from the network would arrive. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response = answer();
            if (callback != null) {
                callback.onCompleted(response);
            }
        });
    }

    private GraphResponse answer() {
        if (accessToken == null || accessToken != AccessToken.getCurrentAccessToken()) {
            return new GraphResponse(null, new FacebookException("The access token is not valid"));
        }
        String path = graphPath.replaceAll("^/+|/+$", "");
        JSONObject result = new JSONObject();
        try {
            if (path.equals("me") && httpMethod == HttpMethod.GET) {
                for (String field : parameters.getString("fields", "id,name").split(",")) {
                    switch (field.trim()) {
                        case "id":
                            result.put("id", accessToken.getUserId());
                            break;
                        case "name":
                            result.put("name", FacebookSdk.TEST_USER_NAME);
                            break;
                        case "email":
                            if (accessToken.getPermissions().contains("email")) {
                                result.put("email", FacebookSdk.TEST_USER_EMAIL);
                            }
                            break;
                    }
                }
            } else if (path.equals("me/permissions") && httpMethod == HttpMethod.DELETE) {
                // Revoking clears this token's own permission set in place, so later "me" requests
                // with it lose the email field; in the SDK the token object is left unchanged.
                accessToken.getPermissions().clear();
                result.put("success", true);
            } else {
                return new GraphResponse(null, new FacebookException("Unknown request: " + httpMethod + " " + graphPath));
            }
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookException(e.getMessage()));
        }
        return new GraphResponse(result, null);
    }
}
