// Stand-in for the Adjust SDK's LogLevel (com.adjust.sdk:adjust-android).
package com.adjust.sdk;

/**
 * Fewer levels than Adjust's.
 */
public enum LogLevel {
    VERBOSE, INFO, SUPPRESS
}
