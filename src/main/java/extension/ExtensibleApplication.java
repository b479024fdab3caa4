package extension;

/**
 * An Application that adds its own React packages to the DZ runtime's React host.
 */
public interface ExtensibleApplication
{
}
