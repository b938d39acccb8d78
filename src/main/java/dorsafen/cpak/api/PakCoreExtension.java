package dorsafen.cpak.api;

/**
 * Base for PakCore extensions: each kind of extension, such as secure storage, extends it.
 */
public abstract class PakCoreExtension {
}
