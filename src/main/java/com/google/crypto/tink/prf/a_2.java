/*
 * Adapts the AES-CMAC or HMAC PRF parameters serializer to the ParametersSerializationFunction
 * interface, choosing between them by the int passed to the constructor.
 */
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.Serialization;

public final class a_2
    implements ParametersSerializer.ParametersSerializationFunction {
  public a_2(int variant) {
    this.a = variant;
  }

  // 0 selects AES-CMAC PRF, any other value HMAC PRF.
  public final int a;

  @Override
  public final Serialization serializeParameters(Parameters parameters) {
    // The variant is fixed at construction, so an instance always takes one branch, and parameters
    // of the other class make the cast throw ClassCastException.
    switch (a) {
      case 0:
        return AesCmacPrfProtoSerialization.serializeParameters((AesCmacPrfParameters) parameters);
      default:
        return HmacPrfProtoSerialization.serializeParameters((HmacPrfParameters) parameters);
    }
  }
}
