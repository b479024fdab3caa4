// Stand-in for Filament's com.google.android.filament.filamat.MaterialPackage (Filament is not served).
package com.google.android.filament.filamat;

import java.nio.ByteBuffer;

public class MaterialPackage {
    private final ByteBuffer buffer;

    MaterialPackage(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    /**
     * Filament reports whether compilation succeeded; this stub reports only whether any bytes
     * remain.
     */
    public boolean isValid() {
        return buffer.hasRemaining();
    }
}
