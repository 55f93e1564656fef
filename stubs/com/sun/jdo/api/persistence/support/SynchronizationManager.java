// Stand-in for the SynchronizationManager of Sun's JDO-based CMP runtime:
// it enlists a synchronization in a manager's transaction.
package com.sun.jdo.api.persistence.support;

import javax.transaction.Synchronization;

public class SynchronizationManager {

    public static void registerSynchronization(Synchronization synchronization, PersistenceManager persistenceManager) {
        persistenceManager.currentTransaction().register(synchronization);
    }
}
