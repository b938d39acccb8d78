package dorsafen.cpak.api.securestorage;

import dorsafen.cpak.api.PakCoreExtension;

/**
 * Base for secure storage extensions: subclasses keep string key/value pairs and supply the
 * lookup, store, delete and clear operations declared below; setItem reports failure as false.
 */
public abstract class PakCoreSecureStorageAgent extends PakCoreExtension {

    public PakCoreSecureStorageAgent() {
    }

    /**
     * Retrieves the value associated with the specified key.
     *
     * @param key the key to look for.
     * @return the value associated with the requested key in the secure storage.
     */
    public abstract String getItem(String key);

    /**
     * Stores a key/value pair.
     *
     * @param key   the key.
     * @param value the value.
     * @return true if the key/value is successfully stored, false otherwise.
     */
    public abstract boolean setItem(String key, String value);

    /**
     * Deletes the value associated with the specified key.
     *
     * @param key the key to delete.
     */
    public abstract void removeItem(String key);

    /**
     * Clears all the stored key/value pairs.
     */
    public abstract void clear();
}
