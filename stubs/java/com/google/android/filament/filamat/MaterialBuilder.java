// Stand-in for Filament's com.google.android.filament.filamat.MaterialBuilder (Filament is not served; no shader
// compiler runs here): keeps the settings and packs the material's name, blending and shader text as the package.
package com.google.android.filament.filamat;

import com.google.android.filament.Engine;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class MaterialBuilder {
    public enum Platform { MOBILE }
    public enum VertexAttribute { UV0 }
    public enum Shading { UNLIT }
    public enum SpecularAmbientOcclusion { NONE }
    public enum BlendingMode { OPAQUE, TRANSPARENT }
    public enum SamplerType { SAMPLER_EXTERNAL }
    public enum SamplerFormat { FLOAT }
    public enum ParameterPrecision { DEFAULT }
    public enum Optimization { NONE }

    private static boolean initialized;
    private String name = "";
    private String material = "";
    private BlendingMode blending = BlendingMode.OPAQUE;

    public static void init() {
        initialized = true;
    }

    public static void shutdown() {
        initialized = false;
    }

    public MaterialBuilder platform(Platform platform) { return this; }
    public MaterialBuilder name(String name) { this.name = name; return this; }
    public MaterialBuilder require(VertexAttribute attribute) { return this; }
    public MaterialBuilder shading(Shading shading) { return this; }
    public MaterialBuilder specularAmbientOcclusion(SpecularAmbientOcclusion mode) { return this; }
    public MaterialBuilder doubleSided(boolean doubleSided) { return this; }
    public MaterialBuilder blending(BlendingMode mode) { blending = mode; return this; }
    public MaterialBuilder postLightingBlending(BlendingMode mode) { return this; }
    public MaterialBuilder samplerParameter(SamplerType type, SamplerFormat format, ParameterPrecision precision, String name) { return this; }
    public MaterialBuilder optimization(Optimization optimization) { return this; }
    public MaterialBuilder material(String code) { material = code; return this; }

    public MaterialPackage build(Engine engine) {
        if (!initialized) {
            return new MaterialPackage(ByteBuffer.allocate(0));
        }
        // Unlike filamat, which compiles these settings into a binary material, this stub ignores
        // every setting except the name, the blending mode and the shader text, and packs them as
        // UTF-8 text with a newline between each.
        byte[] bytes = (name + "\n" + blending + "\n" + material).getBytes(StandardCharsets.UTF_8);
        return new MaterialPackage(ByteBuffer.wrap(bytes));
    }
}
