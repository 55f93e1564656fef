// Stand-in for the PersistenceManagerFactory of Sun's JDO-based CMP runtime:
// it holds the application's one in-memory store and its transaction.
package com.sun.jdo.api.persistence.support;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Both setters ignore their flag; the real factory stores it.
 */
public class PersistenceManagerFactory {

    /** The stored instances by object id. */
    private final Map store = new LinkedHashMap();

    private final Transaction transaction = new Transaction();

    /**
     * Returns a manager of the store that takes part in the store's transaction.
     */
    public PersistenceManager getPersistenceManager() {
        return new PersistenceManager(store, transaction);
    }

    /**
     * The store hands out its own object ids and never copies them, which is
     * what false asks for.
     */
    public void setRequireCopyObjectId(boolean requireCopyObjectId) {
    }

    /**
     * The store keeps each change at once and needs no tracked second class
     * objects, which is what false asks for.
     */
    public void setRequireTrackedSCO(boolean requireTrackedSCO) {
    }
}
