package encoding;

import java.util.function.Function;

/**
 * How byte arrays cross the JS bridge as strings: encoder takes byte[] to String, decoder back.
 */
public final class BytesCodec
{
    public final Function<Object, Object> encoder;
    public final Function<Object, Object> decoder;

    /**
     * Both functions are typed as Object, so the casts happen inside each one.
     */
    public BytesCodec(Function<Object, Object> encoder, Function<Object, Object> decoder)
    {
        this.encoder = encoder;
        this.decoder = decoder;
    }
}
