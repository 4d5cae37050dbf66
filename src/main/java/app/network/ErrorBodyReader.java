/*
 * Wraps an HttpURLConnection so that a non-2xx response becomes a readable failure message. The
 * message is a status line with the URL and the code, followed by the error body read line by
 * line. getErrorMessage reads the response code and the error stream from the same connection that
 * close later disconnects.
 */
package app.network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public final class ErrorBodyReader implements Closeable {

    public final HttpURLConnection connection;

    public ErrorBodyReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }

    /** Returns null for a 2xx response, otherwise a description of the failure including the error body. */
    public final String getErrorMessage() {
        boolean success;
        try {
            // Integer division groups status codes by hundreds. For example, 204 / 100 == 2 counts
            // as success, while 304 / 100 == 3 does not. An IOException while reading the code
            // counts as a failure.
            success = this.connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            success = false;
        }

        if (success) {
            return null;
        } else {
            String message;
            try {
                StringBuilder builder = new StringBuilder();
                HttpURLConnection connection = this.connection;

                // getResponseCode is called again here. If it or reading the body throws, the
                // catch returns only the exception message, without the URL line.
                builder.append("Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode() + "\n");
                builder.append(getErrorStringFromStream(this.connection.getErrorStream()));
                message = builder.toString();
            } catch (IOException e) {
                Logger.error("get error failed ", e);
                message = e.getMessage();
            }

            return message;
        }
    }

    /**
     * Reads the whole stream as text in the platform default charset, ending each line with '\n'.
     * Closing the reader in finally also closes the stream, and any close error is swallowed so it
     * does not replace the body that was read.
     */
    private String getErrorStringFromStream(InputStream in) throws IOException {
        // A failure without a body (an empty reply, an unfollowed redirect) has no error stream.
        if (in == null) return "";

        StringBuilder sb = new StringBuilder();
        BufferedReader br = new BufferedReader(new InputStreamReader(in));

        try {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } finally {
            try {
                br.close();
            } catch (Exception ignored) {}
        }
        return sb.toString();
    }
}
