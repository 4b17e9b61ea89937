/*
 * Single-method callback, so it can be implemented with a lambda.
 */
package com.nornetro.dukkubitwo.interfaces;

public interface OnNonAnswerSelected {
    void onNonAnswerSelected();
}
