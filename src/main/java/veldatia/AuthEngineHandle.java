package veldatia;

/**
 * A traced task that an engine hands to a usage while it asserts or deasserts it.
 */
public interface AuthEngineHandle
{
}
