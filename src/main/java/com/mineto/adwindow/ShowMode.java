package com.mineto.adwindow;

/**
 * When a guide ad shows.
 */
public enum ShowMode {
    /**
     * The only mode: a guide ad does not hide after its link was opened.
     */
    ALWAYS_SHOW,
}
