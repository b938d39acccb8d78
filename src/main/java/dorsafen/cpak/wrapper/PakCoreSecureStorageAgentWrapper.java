package dorsafen.cpak.wrapper;

import dorsafen.cpak.api.securestorage.PakCoreSecureStorageAgent;

/**
 * Java extension implementation for PakCore secure storage backed by native code.
 * The class overrides methods from the abstract secure storage extension class
 */
class PakCoreSecureStorageAgentWrapper extends PakCoreSecureStorageAgent {
    /**
     * Native handle fixed at construction; nothing in this class changes it afterwards.
     */
    private long nativeReference;

    public String getName() {
        return "SecureStorageAgent";
    }

    public PakCoreSecureStorageAgentWrapper(long nativeId){
        nativeReference = nativeId;
    }

    /**
     * Retrieves the value associated with the specified key.
     *
     * @param key the key to look for.
     * @return the value associated with the requested key in the secure storage.
     */
    @Override
    public native String getItem(String key);

    /**
     * Stores a key/value pair.
     *
     * @param key   the key.
     * @param value the value.
     * @return true if the key/value is successfully stored, false otherwise.
     */
    @Override
    public native boolean setItem(String key, String value);

    /**
     * Deletes the value associated with the specified key.
     *
     * @param key the key to delete.
     */
    @Override
    public native void removeItem(String key);

    /**
     * Clears all the stored key/value pairs.
     */
    @Override
    public native void clear();

    /**
     * Runs from finalize once the object is unreachable; finalize is not guaranteed to run
     * promptly or at all.
     */
    public native void releaseJniResource();

    @Override
    protected void finalize() {
        try {
            super.finalize();
            releaseJniResource();
        }
        catch (Throwable e) {
            // Any Throwable from either call is printed, not rethrown, so cleanup failures never
            // escape finalize.
            e.printStackTrace();
        }
    }
}
