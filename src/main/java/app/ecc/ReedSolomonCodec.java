/*
 * Corrects one block of codewords in place with Reed-Solomon over the 64-element Galois field,
 * either on all positions or on only the even or only the odd interleaved positions; a
 * ChecksumException means the block could not be corrected.
 */
package app.ecc;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class ReedSolomonCodec {

    public final ReedSolomonDecoder decoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

    // startAt: 0 = all codewords, 1 = even positions, 2 = odd positions
    public final void decodeBlock(byte[] data, int offset, int dataSize, int eccSize, int startAt) throws ChecksumException {
        int[] buffer;

        int incr = 1;
        if (startAt != 0) {
            incr = 2;
        }

        int totalSize = dataSize + eccSize;
        // With startAt 2, dataSize 10 and eccSize 10: totalSize is 20, the buffer holds the 10
        // values from odd positions 1, 3, ..., 19, and 5 of them are treated as error-correction
        // codewords.
        buffer = new int[totalSize / incr];

        for (int i = 0; i < totalSize; ++i) {
            if (startAt == 0 || i % 2 == startAt - 1) {
                buffer[i / incr] = (int) data[offset + i] & 0xff;
            }
        }

        try {
            decoder.decode(buffer, eccSize / incr);
        } catch (ReedSolomonException exception) {
            throw ChecksumException.getChecksumInstance();
        }

        // Only data positions are written back; the corrected ECC codewords stay in the buffer.
        for (int i = 0; i < dataSize; ++i) {
            if (startAt == 0 || i % 2 == startAt - 1) {
                data[offset + i] = ((byte)buffer[i / incr]);
            }
        }
    }

}
