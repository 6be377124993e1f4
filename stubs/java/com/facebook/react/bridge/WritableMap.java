package com.facebook.react.bridge;

/** Stand-in for React Native (no JS engine runs here): a map of values sent to JS. */
public interface WritableMap {
    void putString(String key, String value);

    String getString(String key);
}
