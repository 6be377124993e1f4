package com.facebook;

/** Sign-in stand-in for the Facebook SDK: the method of a graph request. */
public enum HttpMethod {
    GET, POST, DELETE
}
