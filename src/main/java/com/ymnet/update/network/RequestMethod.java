package com.ymnet.update.network;

/**
 * Only GET and POST exist; no other HTTP method can be chosen.
 */
public enum RequestMethod {
    GET, POST
}
