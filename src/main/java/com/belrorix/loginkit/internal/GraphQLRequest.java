package com.belrorix.loginkit.internal;

import java.io.Serializable;
import java.util.Map;

/**
 * Request body holding the query text and its variables.
 */
public class GraphQLRequest implements Serializable {
     // Body of GraphQL request.
     @com.google.gson.annotations.SerializedName("query")
     private final String query;
     @com.google.gson.annotations.SerializedName("variables")
     private final Map<String, Object> variables;

     /**
      * The variables map is stored as given, with no copy taken.
      */
     public GraphQLRequest(String query, Map<String, Object> variables) {
         this.query = query;
         this.variables = variables;
     }
}
