package com.belrorix.corekit.models;

/**
 * Features a kit turns on for the session.
 */
public class SnapKitFeatureOptions {

    public boolean profileLinkEnabled;
}
