package studio.gallatec.kudanar.helper.api;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Result of a streamed file download (APIInterface.download).
 */
public class DownloadResult {
    /** The body of a successful download, read as it arrives; close it when done. */
    public static class StreamingBody extends DownloadResult {
        private final ResponseBody body;

        public StreamingBody(ResponseBody body) {
            this.body = body;
        }

        /**
         * OkHttp returns -1 when the server sent no length.
         */
        public long contentLength() {
            return body.contentLength();
        }

        public InputStream byteStream() {
            return body.byteStream();
        }

        public void close() {
            body.close();
        }
    }

    /**
     * Only nested classes can extend it, and StreamingBody is the only one that does.
     */
    private DownloadResult() {
    }

    /** Thrown by a download that the server answers with an error status. */
    public static class DownloadException extends IOException {
        public DownloadException(String message) {
            super(message);
        }
    }
}
