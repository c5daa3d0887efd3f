/*
 * Declares a disposable, versioned model that learns and predicts values by key.
 */
package com.example.hindi.urdukeyboard_newamazone;

interface BaseModel {
    void dispose();

    int version();

    void learn(String key, String value);

    String predict(String key);
}
