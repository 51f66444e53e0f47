package com.telrano.core.Activities;

final class FloatHolder {

    public float scale;

    FloatHolder() {
    }
}
