/*
 * Contract for sending one pixel-buffer job to execution and returning its Future.
 */
package app.camera;

import java.util.concurrent.Future;

@FunctionalInterface
public interface FutureSubmitter {
    Future submit(PixelBufferConsumer job);
}
