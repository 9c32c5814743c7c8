// Stand-in for the video catalog SDK's request error: a code and a message.
package com.brightcove.player.edge;

public class CatalogError {
    private final String code;
    private final String message;

    public CatalogError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "CatalogError(" + code + ", " + message + ")";
    }
}
