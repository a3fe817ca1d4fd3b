/*
 * Static factory that makes a BearerAuthInterceptor bound to the given package name.
 */
package com.belrorix.corekit.networking;

import javax.inject.Provider;

/**
 * Factory cls for {@link BearerAuthInterceptor}
 */
public abstract class BearerAuthInterceptorFactory implements Provider<BearerAuthInterceptor> {

   public static BearerAuthInterceptor create(String packageName) {
      return new BearerAuthInterceptor(packageName);
   }
}
