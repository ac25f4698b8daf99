package app.net.http;

import app.thread.ThreadUtils;

/**
 * Runs requests off the main thread; each request hands its own result back on the main thread.
 */
public final class ApiClient {
    private ApiClient() {
    }

    public static void execute(AsyncRequest request) {
        // Returns at once without waiting for the request, and nothing comes back through this
        // method.
        ThreadUtils.runInBackground(request);
    }
}
