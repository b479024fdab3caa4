// Stand-in for Sceneform's com.google.ar.sceneform.rendering.Material (Sceneform is not served): keeps its texture
// parameters; nothing is drawn.
package com.google.ar.sceneform.rendering;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class Material {
    private final Map<String, ExternalTexture> externalTextures = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    public void setExternalTexture(String name, ExternalTexture texture) {
        externalTextures.put(name, texture);
    }

    public ExternalTexture getExternalTexture(String name) {
        return externalTextures.get(name);
    }

    public static class Builder {
        private ByteBuffer source;

        public Builder setSource(ByteBuffer source) {
            this.source = source;
            return this;
        }

        /**
         * Unlike Sceneform, which parses the package's bytes into a Filament material, this stub
         * only checks that a source with bytes remaining was set. Any such buffer, even one that
         * is not a material, completes with an empty Material.
         */
        public CompletableFuture<Material> build() {
            CompletableFuture<Material> future = new CompletableFuture<>();
            if (source == null || !source.hasRemaining()) {
                future.completeExceptionally(new IllegalStateException("empty material package"));
            } else {
                future.complete(new Material());
            }
            return future;
        }
    }
}
