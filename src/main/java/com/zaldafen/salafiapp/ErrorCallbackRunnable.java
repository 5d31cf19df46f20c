/*
 * Carries an HTTP failure (the callback, the URL and the exception) so that it can be posted to
 * another thread and delivered there as callback.onError with the exception's message.
 */
package com.zaldafen.salafiapp;

import java.io.IOException;

public final class ErrorCallbackRunnable implements Runnable {
    public final HttpRequestClient.HttpCallback callback;
    public final String url;
    public final IOException exception;

    public ErrorCallbackRunnable(HttpRequestClient.HttpCallback callback, String str, IOException iOException) {
        this.callback = callback;
        this.url = str;
        this.exception = iOException;
    }

    @Override
    public final void run() {
        // getMessage may return null, and the callback receives that value unchanged.
        callback.onError(this.url, this.exception.getMessage());
    }
}
