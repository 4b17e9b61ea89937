/*
 * Callback contract with one method for each call state: idle, ringing and off-hook.
 */
package com.nornetro.dukkubitwo.interfaces;

public interface OnCallDetectListener {

    public void onCallIdle();

    public void onCallRinging();

    public void onCallOffHook();
}
