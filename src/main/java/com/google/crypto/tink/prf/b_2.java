/*
 * Adapts the AES-CMAC or HMAC PRF parameters parser to the ParametersParsingFunction interface,
 * picking the parser from the int given at construction.
 */
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;

public final class b_2
    implements ParametersParser.ParametersParsingFunction {
  public b_2(int variant) {
    this.a = variant;
  }

  // 0 selects AES-CMAC PRF, any other value HMAC PRF.
  public final int a;

  @Override
  public final Parameters parseParameters(Serialization serialization) {
    // This cast runs before the switch, so a serialization that is not a
    // ProtoParametersSerialization throws ClassCastException whatever the variant.
    ProtoParametersSerialization protoSer = (ProtoParametersSerialization) serialization;
    switch (a) {
      case 0:
        return AesCmacPrfProtoSerialization.parseParameters(protoSer);
      default:
        return HmacPrfProtoSerialization.parseParameters(protoSer);
    }
  }
}
