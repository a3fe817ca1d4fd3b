package com.belrorix.loginkit;

/**
 * The Login Kit features of a login. The default set has no optional feature.
 */
public final class LoginFeatureSet {
}
