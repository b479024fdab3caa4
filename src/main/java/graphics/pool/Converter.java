package graphics.pool;

/**
 * Same shape as Mapper: a KeyedFactory from P to R with no added members.
 */
public interface Converter<P, R> extends functions.KeyedFactory<P, R> {
}
