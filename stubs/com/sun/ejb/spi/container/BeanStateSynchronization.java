// Stand-in for the BeanStateSynchronization interface of Sun's EJB container:
// what a CMP bean offers the container to flush, refresh and remove its state.
package com.sun.ejb.spi.container;

import javax.ejb.DuplicateKeyException;

public interface BeanStateSynchronization {

    void ejb__flush() throws DuplicateKeyException;

    void ejb__refresh(Object primaryKey);

    void ejb__remove(Object primaryKey);
}
