/*
 * Interface with one callback that hands over a loaded object along with the isError and isLocal
 * flags set by the caller.
 */
package com.lanrebex.hoya.listener;

public interface LoadCallback
{
    void onLoaded(Object object, boolean isError, boolean isLocal);
}
