package com.mineto.adwindow;

/**
 * When a text ad shows.
 */
public enum DisplayMode {
    /** Not again once its target was opened. */
    DONT_SHOW_AFTER_COMPLETED,
}
