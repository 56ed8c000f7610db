/*
 * Sends a POST with an empty body to a URL and returns the whole response as UTF-8 text, turning
 * every failure into null.
 */
package turbo.status.killerattitude;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL's response body by POST.
 */
public class HttpFetcher {

    /**
     * Returns the response body, or null on any failure.
     */
    public String post(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Enabling output and then closing the stream at once sends the POST with an empty
            // body before the response is read.
            connection.getOutputStream().close();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buff = new byte[1024];
                // read blocks until at least one byte arrives or the stream ends, so the loop
                // stops only at end of stream, where read returns -1.
                for (int len; (len = in.read(buff)) > 0; ) {
                    body.write(buff, 0, len);
                }
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            // Any exception gives null, including the IOException that getInputStream throws for
            // an HTTP error status.
            return null;
        }
    }
}
