/*
 * Interface with two callbacks that report whether an action succeeded or failed, with no payload.
 */
package com.lanrebex.hoya.listener;

public interface ActionCallback
{
    void onSuccess();
    void onFailure();
}
