package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for React Native (no JS engine runs here): a map of values sent to JS. */
public class WritableNativeMap implements WritableMap {
    private final Map<String, String> strings = new HashMap<>();

    @Override
    public void putString(String key, String value) {
        strings.put(key, value);
    }

    @Override
    public String getString(String key) {
        return strings.get(key);
    }
}
