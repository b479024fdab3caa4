/*
 * Declares two-way conversion between an external and an internal form, with shared codecs taken
 * from the Codecs singleton; hex is the lowercase one.
 */
package jp.co.melnoria.dzsdk.common;

public interface Codec<External, Internal> {
	Codec<String, byte[]> base64 = Codecs.instance().base64;
	Codec<byte[], String> utf8 = Codecs.instance().utf8;
	Codec<String, byte[]> hex = Codecs.instance().hex_l;
	Codec<String, byte[]> hex_l = Codecs.instance().hex_l;
	Codec<String, byte[]> hex_h = Codecs.instance().hex_h;

	Internal decode(External value);
	External encode(Internal value);
}
