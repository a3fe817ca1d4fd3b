/*
 * Holds a GraphQL query string and its variables map; Gson writes them under the JSON keys "query"
 * and "variables", as the @SerializedName annotations set.
 */
package com.belrorix.loginkit.internal;

import java.io.Serializable;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class GraphQLRequest implements Serializable {
     // Body of GraphQL request.
     @SerializedName("query")
     private final String query;
     @SerializedName("variables")
     private final Map<String, Object> variables;

     public GraphQLRequest(String query, Map<String, Object> variables) {
         this.query = query;
         this.variables = variables;
     }
}
