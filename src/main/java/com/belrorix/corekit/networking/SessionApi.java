package com.belrorix.corekit.networking;

import com.belrorix.corekit.models.SnapKitFeatureOptions;

/**
 * Interface for requesting/refreshing SnapKit access tokens.
 */
public interface SessionApi {

   /**
    * Requests a refreshed accessToken from the server.
    */
   void refreshSession();

   /**
    * Adds a {@link SessionRefreshListener} to receive callbacks upon auth token refresh
    */
   void addRefreshListener(SessionRefreshListener listener);

   /**
    * Set feature options
    */
   void setFeatureOptions(SnapKitFeatureOptions featureOptions);


   /**
    * Retrieve latest accessToken to be used for Snap Auth.
    */
   String getAccessToken();
}
