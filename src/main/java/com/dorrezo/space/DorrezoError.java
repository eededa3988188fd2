package com.dorrezo.space;

/**
 * An error the SDK reports to its listeners, e.g. 204 for "load no fill".
 */
public class DorrezoError {
    private final int code;
    private final String message;

    public DorrezoError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // This prints the code and the message; a null message prints as "null".
        return "DorrezoError{code=" + code + ", message=" + message + "}";
    }
}
