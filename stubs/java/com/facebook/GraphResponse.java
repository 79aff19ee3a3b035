// Stand-in for the Facebook SDK's com.facebook.GraphResponse: the answer to a Graph request.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final GraphRequest request;
    private final JSONObject graphObject;
    private final String errorMessage;

    GraphResponse(GraphRequest request, JSONObject graphObject, String errorMessage) {
        this.request = request;
        this.graphObject = graphObject;
        this.errorMessage = errorMessage;
    }

    public GraphRequest getRequest() {
        return request;
    }

    public JSONObject getJSONObject() {
        return graphObject;
    }

    /** Stand-in accessor: why the request failed, or null when it succeeded. */
    public String getErrorMessage() {
        return errorMessage;
    }
}
