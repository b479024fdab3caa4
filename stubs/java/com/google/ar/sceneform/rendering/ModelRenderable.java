// Stand-in for Sceneform's com.google.ar.sceneform.rendering.ModelRenderable (Sceneform is not served): the builder
// reads the model's bytes from the source and hands back a plain renderable (no renderer runs here).
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.CompletableFuture;

public class ModelRenderable extends Renderable {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Context context;
        private Uri source;

        public Builder setSource(Context context, Uri source) {
            this.context = context;
            this.source = source;
            return this;
        }

        public CompletableFuture<ModelRenderable> build() {
            CompletableFuture<ModelRenderable> future = new CompletableFuture<>();
            try (InputStream in = context.getAssets().open(source.getPath())) {
                // Only one byte is read here; Sceneform parses the whole model.
                in.read();
                future.complete(new ModelRenderable());
            } catch (Exception e) {
                future.completeExceptionally(e);
            }
            return future;
        }
    }
}
