/*
 * Decodes a MaxiCode symbol from a binarized image by taking the bounding box of all set pixels as
 * the symbol's extent. decode first scans the black matrix for that box. It then samples a 33-row
 * by 30-column module grid inside the box, with odd rows offset by half a module, and maps the
 * module bits to 144 six-bit codewords through MatrixLayoutTable. It error-corrects those
 * codewords with the shared ReedSolomonCodec and turns the data codewords into text with
 * CodewordDecoder. The mode held in the first codeword sets the block sizes and whether postcode,
 * country and service-class fields are placed in front of the text.
 */
package maxicode;

import barcode.BarcodeFormat;
import barcode.BinaryBitmap;
import barcode.ChecksumException;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;

import common.BitMatrix;

import app.ecc.CodewordDecoder;
import app.ecc.MatrixLayoutTable;
import app.ecc.ReedSolomonCodec;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.EnumMap;

public final class MaxiCodeReader implements Reader {

  /**
   * Shared empty array given as the result points, because decode reports no symbol location.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  /**
   * One codec per reader, reused by every decode call through a local copy.
   */
  public final ReedSolomonCodec decoder = new ReedSolomonCodec();

  /**
   * Leaves the codec as it is; decode builds all its working arrays fresh on each call.
   */
  @Override
  public void reset() {
    // do nothing
  }

  /**
   * Locates and decodes a MaxiCode in an image.
   *
   * @return the decoded result
   * @throws NotFoundException if a MaxiCode cannot be found
   * @throws FormatException   if a MaxiCode cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  @Override
  public Result decode(BinaryBitmap image, EnumMap hints)
      throws NotFoundException, ChecksumException, FormatException {

    BitMatrix bits = image.getBlackMatrix();

    int width = bits.width;
    int height = bits.height;
    // The bounds start crossed (minimums at the far edges, maximums at -1), so the first set pixel
    // moves all four; if no pixel is set they stay crossed and the check below throws.
    int minX = width;
    int minY = height;
    int maxX = -1;
    int maxY = -1;

    // Find the bounding box of all set pixels

    for (int y = 0; y < height; y++) {

      // Walks each packed row by 32-bit chunk, not by pixel: x is a chunk index, and bit b of
      // chunk x is pixel column x * 32 + b.
      for (int x = 0; x < bits.rowSize; x++) {

        int currChunk = bits.bits[(y * bits.rowSize) + x];
        if (currChunk != 0) {

          if (y < minY) minY = y;
          if (y > maxY) maxY = y;

          // o is the column of the chunk's bit 0, e.g. chunk 2 covers columns 64 to 95.
          int o = x << 5;
          // A chunk that starts at or right of the current minX cannot lower it, so its lowest set
          // bit is only searched otherwise.
          if (o < minX) {

            // Shifting left by 31 - bit keeps only bits 0 through bit, so the loop stops at the
            // lowest set bit; for chunk 0b1000 it stops at 3, giving column o + 3. It always ends
            // because the chunk is non-zero.
            int bit = 0;
            while ((currChunk << (31 - bit)) == 0) bit++;

            if ((o + bit) < minX) {
              minX = o + bit;
            }
          }

          if ((o + 31) > maxX) {

            // An unsigned right shift by bit keeps only bits bit through 31, so counting down
            // stops at the highest set bit.
            int bit = 31;
            while ((currChunk >>> bit) == 0) bit--;

            if ((o + bit) > maxX) {
              maxX = o + bit;
            }
          }
        }
      }
    }

    if (maxX < minX || maxY < minY) {
      throw NotFoundException.INSTANCE;
    }

    // Inclusive extents, so a single-pixel box has width and height 1.
    width = maxX - minX + 1;
    height = maxY - minY + 1;

    // Sample the 33 x 30 module grid, odd rows shifted by half a module

    int[] matrix = new int[33];
    for (int y = 0; y < 33; y++) {

      // Each row is read at its centre: with height 99, row 0 reads (49 + 0) / 33 = 1 and row 1
      // reads (49 + 99) / 33 = 4, both offset by minY.
      int offsY = (((height / 2) + (y * height)) / 33) + minY;
      for (int x = 0; x < 30; x++) {

        // Each column is read at its centre, plus half a module on odd rows. With width 60, column
        // 0 reads (0 + 30 + 0) / 30 = 1 on an even row and (30 + 30 + 0) / 30 = 2 on an odd row.
        // (y & 1) * width is multiplied before it is halved.
        int offsX = ((((y & 1) * width / 2) + (width / 2) + (x * width)) / 30) + minX;
        if (bits.get(offsX, offsY)) {
          // x stays below 30, so x / 32 is 0 and module (x, y) lands in bit x of matrix[y].
          matrix[y + (x / 32)] |= (1 << (x & 0x1f));
        }
      }
    }

    // Read the codewords from the module grid

    ReedSolomonCodec decoder = this.decoder;
    // Codewords are built by OR-ing in set bits, so they rely on the new array starting at zero.
    byte[] codewords = new byte[144];
    for (int y = 0; y < 33; y++) {
      int[] bitPositions = MatrixLayoutTable.BIT_POSITIONS[y];
      for (int x = 0; x < 30; x++) {
        // A negative position marks a module that carries no codeword bit.
        int bit = bitPositions[x];
        if (bit >= 0 && ((matrix[y + (x / 32)] >>> (x & 0x1f)) & 1) != 0) {
          // Positions fill each six-bit codeword most significant bit first: position 13 goes to
          // codeword 2 with mask 1 << (5 - 1) = 0x10.
          codewords[bit / 6] |= (byte) (1 << (5 - (bit % 6)));
        }
      }
    }

    // Decode the bits

    decoder.decodeBlock(codewords, 0, 10, 10, 0);
    int mode = codewords[0] & 0x0f;

    byte[] datawords;

    // Only modes 2 to 5 are accepted; the mode sets how many codewords from index 20 on are
    // corrected and kept.
    switch (mode) {
      case 2:
      case 3:
      case 4:

        decoder.decodeBlock(codewords,  20, 84, 40, 1);
        decoder.decodeBlock(codewords,  20, 84, 40, 2);
        // 94 = the 10 first-block codewords plus 84 from index 20.
        datawords = new byte[94];
        break;

      case 5:

        decoder.decodeBlock(codewords,  20, 68, 56, 1);
        decoder.decodeBlock(codewords,  20, 68, 56, 2);
        // 78 = 10 plus 68.
        datawords = new byte[78];
        break;

      default:
        throw FormatException.getFormatInstance();
    }

    System.arraycopy(codewords,  0, datawords,  0, 10);
    // Appends the run that starts at codeword 20; for mode 5 that is codewords 20 to 87.
    System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

    StringBuilder sb = new StringBuilder(144);
    String resultString;

    switch (mode) {
      case 2:
      case 3: {

        String postcodeText;
        if (mode == 2) {
          // Mode 2 reads the postcode as one number from the listed bit positions, and its digit
          // count from six more.
          int postcode = CodewordDecoder.extractNumber(datawords, new byte[]{
              (byte) 33, (byte) 34, (byte) 35, (byte) 36, (byte) 25, (byte) 26,
              (byte) 27, (byte) 28, (byte) 29, (byte) 30, (byte) 19, (byte) 20,
              (byte) 21, (byte) 22, (byte) 23, (byte) 24, (byte) 13, (byte) 14,
              (byte) 15, (byte) 16, (byte) 17, (byte) 18, (byte) 7, (byte) 8, (byte) 9,
              (byte) 10, (byte) 11, (byte) 12, (byte) 1, (byte) 2});
          int postcodeLength = CodewordDecoder.extractNumber(datawords, new byte[]{
              (byte) 39, (byte) 40, (byte) 41, (byte) 42, (byte) 31, (byte) 32});
          // A count above 10 would run past the ten-zero pattern below, so it is rejected as a
          // format error.
          if (postcodeLength < 0 || postcodeLength > 10) {
            throw FormatException.getFormatInstance();
          }
          // The pattern has postcodeLength zeros, so the number is left-padded to that many
          // digits: length 5 and value 1234 give 01234.
          NumberFormat postcodeFormat = new DecimalFormat("0000000000".substring(0, postcodeLength));
          postcodeText = postcodeFormat.format(postcode);
        } else {
          // Mode 3 reads six characters instead, each a six-bit index into the first character
          // set.
          String[] sets = CodewordDecoder.CHARACTER_SETS;
          postcodeText = String.valueOf(new char[]{
              sets[0].charAt(CodewordDecoder.extractNumber(datawords, new byte[]{
                  (byte) 39, (byte) 40, (byte) 41, (byte) 42, (byte) 31, (byte) 32})),
              sets[0].charAt(CodewordDecoder.extractNumber(datawords, new byte[]{
                  (byte) 33, (byte) 34, (byte) 35, (byte) 36, (byte) 25, (byte) 26})),
              sets[0].charAt(CodewordDecoder.extractNumber(datawords, new byte[]{
                  (byte) 27, (byte) 28, (byte) 29, (byte) 30, (byte) 19, (byte) 20})),
              sets[0].charAt(CodewordDecoder.extractNumber(datawords, new byte[]{
                  (byte) 21, (byte) 22, (byte) 23, (byte) 24, (byte) 13, (byte) 14})),
              sets[0].charAt(CodewordDecoder.extractNumber(datawords, new byte[]{
                  (byte) 15, (byte) 16, (byte) 17, (byte) 18, (byte) 7, (byte) 8})),
              sets[0].charAt(CodewordDecoder.extractNumber(datawords, new byte[]{
                  (byte) 9, (byte) 10, (byte) 11, (byte) 12, (byte) 1, (byte) 2}))});
        }

        // Both fields are ten-bit numbers padded to three digits, so 1 becomes 001 and 840 stays
        // 840.
        NumberFormat format = new DecimalFormat("000");
        String countryCodeText = format.format( CodewordDecoder.extractNumber(datawords, new byte[]{
            (byte) 53, (byte) 54, (byte) 43, (byte) 44, (byte) 45,
            (byte) 46, (byte) 47, (byte) 48, (byte) 37, (byte) 38}));
        String serviceClassText = format.format( CodewordDecoder.extractNumber(datawords, new byte[]{
            (byte) 55, (byte) 56, (byte) 57, (byte) 58, (byte) 59,
            (byte) 60, (byte) 49, (byte) 50, (byte) 51, (byte) 52}));

        // The text runs from dataword 10 for 84 datawords, to the end of the 94.
        sb.append(CodewordDecoder.decodeText(10, 84, datawords));
        // If the text opens with the seven-character header ending in a group separator (U+001D),
        // the fields go after its first nine characters, that is the header plus two more;
        // otherwise they go in front. Each field is followed by a group separator.
        if (sb.toString().startsWith("[)>\u001E01\u001D")) {
          sb.insert(9, postcodeText + '\u001D' + countryCodeText + '\u001D' + serviceClassText + '\u001D');
        } else {
          sb.insert(0, postcodeText + '\u001D' + countryCodeText + '\u001D' + serviceClassText + '\u001D');
        }
        break;
      }
      case 4:

        // Modes 4 and 5 carry no structured fields; their text starts at dataword 1 and runs to
        // the end of the array (1 + 93 = 94, 1 + 77 = 78).
        sb.append(CodewordDecoder.decodeText(1, 93, datawords));
        break;

      case 5:

        sb.append(CodewordDecoder.decodeText(1, 77, datawords));
    }

    resultString = sb.toString();

    // Build return object

    Result result = new Result(resultString, datawords, NO_POINTS, BarcodeFormat.MAXICODE);
    // The mode number is reported as the error correction level.
    String ecLevel = mode + "";
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    return result;
  }
}
