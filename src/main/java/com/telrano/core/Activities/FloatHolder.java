/*
 * Mutable holder for one float position.
 */
package com.telrano.core.Activities;

final class FloatHolder {

    public float position;

    FloatHolder() {
    }
}
