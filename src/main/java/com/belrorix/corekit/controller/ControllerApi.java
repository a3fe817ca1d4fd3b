package com.belrorix.corekit.controller;

/**
 * What a kit feature may ask of the session controller.
 */
public interface ControllerApi {

    /**
     * Ends the session: forgets the token and reports the logout.
     */
    void logout();
}
