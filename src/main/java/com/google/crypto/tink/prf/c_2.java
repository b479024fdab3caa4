/*
 * Adapts the AES-CMAC or HMAC PRF key serializer to the KeySerializationFunction interface,
 * choosing the delegate from the int given to the constructor.
 */
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.Serialization;

public final class c_2 implements KeySerializer.KeySerializationFunction {
  public c_2(int variant) {
    this.a = variant;
  }

  // 0 selects AES-CMAC PRF, any other value HMAC PRF.
  public final int a;

  @Override
  public final Serialization serializeKey(
      Key key, SecretKeyAccess access) {
    // The access token is handed unchanged to the chosen serializer; a key of the other class
    // makes the cast throw ClassCastException.
    switch (a) {
      case 0:
        return AesCmacPrfProtoSerialization.serializeKey((AesCmacPrfKey) key, access);
      default:
        return HmacPrfProtoSerialization.serializeKey((HmacPrfKey) key, access);
    }
  }
}
