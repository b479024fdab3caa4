package app.ecc;

import app.ecc.errors.DecodeFailedException;
import app.ecc.math.BadDataException;
import app.ecc.math.GaloisField;

public final class ReedSolomonCodec {

    public final X5.c_2 decoder = new X5.c_2(GaloisField.DATA_FIELD);

    // startAt: 0 = all codewords, 1 = even positions, 2 = odd positions
    public final void decodeBlock(byte[] data, int offset, int dataSize, int eccSize, int startAt) throws DecodeFailedException {
        int[] buffer;

        int incr = 1;
        if (startAt != 0) {
            incr = 2;
        }

        int totalSize = dataSize + eccSize;
        // For example, dataSize 20 and eccSize 10 with startAt 1 give a 15-entry buffer holding
        // positions 0, 2, …, 28.
        buffer = new int[totalSize / incr];

        for (int i = 0; i < totalSize; ++i) {
            if (startAt == 0 || i % 2 == startAt - 1) {
                buffer[i / incr] = (int) data[offset + i] & 0xff;
            }
        }

        try {
            // The parity count is halved along with the length when interleaved; an odd eccSize
            // rounds down.
            decoder.a(buffer, eccSize / incr);
        } catch (BadDataException exception) {
            throw DecodeFailedException.create();
        }

        // Only the data bytes are written back; corrected parity bytes are discarded.
        for (int i = 0; i < dataSize; ++i) {
            if (startAt == 0 || i % 2 == startAt - 1) {
                data[offset + i] = ((byte)buffer[i / incr]);
            }
        }
    }

}
