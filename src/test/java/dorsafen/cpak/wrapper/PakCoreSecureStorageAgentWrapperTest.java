/*
 * Checks the storage wrapper against the native pakcore library: storing, overwriting, rejecting
 * null keys and removing, and that clearing or finalizing one wrapper spares another's data.
 */
package dorsafen.cpak.wrapper;

import static org.junit.Assert.*;

import org.junit.Test;

public class PakCoreSecureStorageAgentWrapperTest {
    static {
        // Runs once when the class initializes, so the library is loaded before any test builds a
        // wrapper.
        System.loadLibrary("pakcore");
    }

    @Test
    public void storesReadsAndRemovesPairs() {
        PakCoreSecureStorageAgentWrapper agent = new PakCoreSecureStorageAgentWrapper(10);
        assertEquals("SecureStorageAgent", agent.getName());
        agent.setItem("token", "old");
        // Overwriting an existing key still reports true.
        assertTrue(agent.setItem("token", "abc"));
        agent.setItem("user", "ann");
        // A null key is refused with false, not an exception.
        assertFalse(agent.setItem(null, "x"));
        assertEquals("abc", agent.getItem("token"));
        agent.removeItem("token");
        assertNull(agent.getItem("token"));
        assertEquals("ann", agent.getItem("user"));
    }

    @Test
    public void clearAndFinalizeEmptyOnlyTheirOwnHandle() {
        PakCoreSecureStorageAgentWrapper kept = new PakCoreSecureStorageAgentWrapper(20);
        // Different constructor numbers keep separate stores, so kept must survive agent's clear
        // and finalize.
        PakCoreSecureStorageAgentWrapper agent = new PakCoreSecureStorageAgentWrapper(21);
        kept.setItem("key", "kept");
        agent.setItem("key", "cleared");
        agent.clear();
        assertNull(agent.getItem("key"));
        agent.setItem("key", "released");
        // Called directly, finalize empties this wrapper's store as clear does.
        agent.finalize();
        assertNull(agent.getItem("key"));
        assertEquals("kept", kept.getItem("key"));
    }
}
