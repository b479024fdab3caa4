/*
 * Builds the shared codecs: Base64 and UTF-8 through make(), which wraps two functions as a Codec,
 * and hex through HexCodec, which writes each byte as two digits from a lowercase or uppercase
 * alphabet. A single instance created at class load holds them in public fields.
 */
package jp.co.melnoria.dzsdk.common;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.Function;

public class Codecs {
	private static String base64Encode(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}

	private static byte[] base64Decode(String v) {
		return Base64.getDecoder().decode(v);
	}

	private static String utf8Decode(byte[] bytes) {
		return new String(bytes, StandardCharsets.UTF_8);
	}

	private static byte[] utf8Encode(String bytes) {
		ByteBuffer buffer = StandardCharsets.UTF_8.encode(bytes);
		((Buffer) buffer).rewind();
		byte[] array = new byte[buffer.remaining()];
		buffer.get(array);
		return array;
	}

	private static String formatCodecName(String name) {
		return "codec[" + name + ']';
	}

	private final static Codecs _instance = new Codecs();
	public static Codecs instance() { return _instance; }

	public Codec<String, byte[]> hex_h = new Codecs.HexCodec(HexCodec.HEX_CHARS_UPPERS);
	public Codec<String, byte[]> hex_l = new Codecs.HexCodec(HexCodec.HEX_CHARS_LOWERS);

	public Codec<String, byte[]> base64 = make("base64", Codecs::base64Encode, Codecs::base64Decode);

	public Codec<byte[], String> utf8 = Codecs.make("utf8", Codecs::utf8Encode, Codecs::utf8Decode);

	/**
	 * T is the internal form and S the external one; encode maps T to S and decode maps S to T.
	 */
	public static <T, S> Codec<S, T> make(String name, Function<T, S> encode, Function<S, T> decode) {
		return new Codec<S, T>() {
			@Override
			public T decode(S v) {
				return decode.apply(v);
			}

			@Override
			public S encode(T v) {
				return encode.apply(v);
			}

			@Override
			public String toString() {
				return formatCodecName(name);
			}
		};
	}

	public static class HexCodec implements Codec<String, byte[]>{
		private static final char[] HEX_CHARS_UPPERS = "0123456789ABCDEF".toCharArray();
		private static final char[] HEX_CHARS_LOWERS = "0123456789abcdef".toCharArray();
		private final char[] HEX_CHARS;

		@Override
		public byte[] decode(String v) {
			// Reads two characters per byte, so the length must be even; with an odd length,
			// charAt(i + 1) throws. E.g. "0a" gives (0 << 4) + 10 = 10.
			int len = v.length();
			byte[] data = new byte[len / 2];
			for (int i = 0; i < len; i += 2) {
				data[i / 2] = (byte) (
						(Character.digit(v.charAt(i), 16) << 4)
								+ Character.digit(v.charAt(i + 1), 16));
			}
			return data;
		}

		@Override
		public String encode(byte[] v) {
			char[] hexChars = new char[v.length * 2];
			for ( int j = 0; j < v.length; j++ ) {
				// Masking maps a negative byte into 0..255 so both indexes stay in range; e.g. -85
				// becomes 171, giving digits 10 and 11, which is "ab" in lowercase.
				int c = v[j] & 0xFF;
				hexChars[j * 2    ] = HEX_CHARS[c >>> 4];
				hexChars[j * 2 + 1] = HEX_CHARS[c & 0x0F];
			}
			return new String(hexChars);
		}

		public static HexCodec lower() {
			return new HexCodec(HEX_CHARS_LOWERS);
		}

		public static HexCodec upper() {
			return new HexCodec(HEX_CHARS_UPPERS);
		}

		private HexCodec(char[] chars) {
			HEX_CHARS = chars;
		}

		@Override
		public String toString() {
			return Codecs.formatCodecName("hex");
		}
	}
}
