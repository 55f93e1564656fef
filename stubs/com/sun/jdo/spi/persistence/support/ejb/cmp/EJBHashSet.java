// Stand-in for the EJBHashSet of Sun's JDO-based CMP runtime: a bean's view of
// a relationship, the EJBLocalObjects of the related state instances.
package com.sun.jdo.spi.persistence.support.ejb.cmp;

import com.sun.jdo.api.persistence.support.PersistenceManager;
import com.sun.jdo.spi.persistence.support.sqlstore.ejb.JDOEJB20Helper;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.EJBLocalObject;

public class EJBHashSet extends AbstractSet {

    private final PersistenceManager pm;

    private final JDOEJB20Helper helper;

    /** The related state instances; null once the set is invalid. */
    private Collection pcs;

    public EJBHashSet(PersistenceManager pm, JDOEJB20Helper helper, Collection pcs) {
        this.pm = pm;
        this.helper = helper;
        this.pcs = pcs;
    }

    public Iterator iterator() {
        final Iterator it = getSCOHashSet().iterator();
        return new Iterator() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public Object next() {
                return helper.convertPCToEJBLocalObject(it.next(), pm);
            }

            public void remove() {
                it.remove();
            }
        };
    }

    public int size() {
        return getSCOHashSet().size();
    }

    public boolean add(Object o) {
        return getSCOHashSet().add(toPC(o));
    }

    public boolean remove(Object o) {
        return getSCOHashSet().remove(toPC(o));
    }

    public Collection getSCOHashSet() {
        if (pcs == null) {
            throw new IllegalStateException("The relationship set is no longer valid: its transaction has ended");
        }
        return pcs;
    }

    public void setSCOHashSet(Collection pcs) {
        this.pcs = pcs;
    }

    /**
     * Called when the transaction ends: the set is no longer usable.
     */
    public void invalidate() {
        pcs = null;
    }

    private Object toPC(Object o) {
        helper.assertInstanceOfLocalInterfaceImpl(o);
        return helper.convertEJBLocalObjectToPC((EJBLocalObject) o, pm, true);
    }
}
