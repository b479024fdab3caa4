/*
 * Adapts the AES-CMAC or HMAC PRF key parser to the KeyParsingFunction interface, with the
 * constructor's int deciding which parser receives each serialization.
 */
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;

public final class d_2
    implements KeyParser.KeyParsingFunction {
  public d_2(int variant) {
    this.a = variant;
  }

  // 0 selects AES-CMAC PRF, any other value HMAC PRF.
  public final int a;

  @Override
  public final Key parseKey(Serialization serialization, SecretKeyAccess access) {
    // The cast precedes the switch, so a serialization that is not a ProtoKeySerialization throws
    // ClassCastException for either variant.
    ProtoKeySerialization protoSer = (ProtoKeySerialization) serialization;
    // The secret key access is forwarded as given; the chosen parser alone decides what to do with
    // it.
    switch (a) {
      case 0:
        return AesCmacPrfProtoSerialization.parseKey(protoSer, access);
      default:
        return HmacPrfProtoSerialization.parseKey(protoSer, access);
    }
  }
}
