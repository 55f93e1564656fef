// Stand-in for the Transaction of Sun's JDO-based CMP runtime: the one
// transaction of the in-memory store, begun and committed by the container.
package com.sun.jdo.api.persistence.support;

import java.util.ArrayList;
import java.util.List;

import javax.transaction.Status;
import javax.transaction.Synchronization;

public class Transaction {

    private final List synchronizations = new ArrayList();

    private boolean active;

    public void begin() {
        active = true;
    }

    /**
     * Ends the transaction: each enlisted synchronization is told before and
     * after completion.
     */
    public void commit() {
        for (Object synchronization : synchronizations) {
            ((Synchronization) synchronization).beforeCompletion();
        }
        active = false;
        for (Object synchronization : synchronizations) {
            ((Synchronization) synchronization).afterCompletion(Status.STATUS_COMMITTED);
        }
        synchronizations.clear();
    }

    public boolean isActive() {
        return active;
    }

    void register(Synchronization synchronization) {
        synchronizations.add(synchronization);
    }
}
