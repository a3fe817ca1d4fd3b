package com.belrorix.loginkit.internal;

import java.io.Serializable;
import java.util.Map;

/**
 * Request body holding the query text and its variables.
 */
public class GraphQLRequest implements Serializable {
     // Body of GraphQL request.
     @o4.b_2("query")
     private final String query;
     @o4.b_2("variables")
     private final Map<String, Object> variables;

     /**
      * The variables map is stored as given, with no copy taken.
      */
     public GraphQLRequest(String query, Map<String, Object> variables) {
         this.query = query;
         this.variables = variables;
     }
}
