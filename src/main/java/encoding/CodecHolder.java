/*
 * Static holders for the bridge's byte codec and a lowercase hex digit table, both built once when
 * the class loads.
 */
package encoding;

import jp.co.melnoria.dzsdk.common.Codec;

/**
 * The bridge's byte codec (base64) and the hex digits.
 */
public final class CodecHolder
{
    /**
     * The lambdas cast their input, so passing anything but a byte[] to encoder, or anything but a
     * String to decoder, throws ClassCastException.
     */
    public static final BytesCodec INSTANCE = new BytesCodec(
            bytes -> Codec.base64.encode((byte[]) bytes), text -> Codec.base64.decode((String) text));

    public static final Encodings.HexCodec HEX_TABLE = new Encodings.HexCodec("0123456789abcdef".toCharArray());

    public static final class Encodings
    {
        public static final class HexCodec
        {
            public final char[] digits;

            public HexCodec(char[] digits)
            {
                this.digits = digits;
            }
        }
    }
}
