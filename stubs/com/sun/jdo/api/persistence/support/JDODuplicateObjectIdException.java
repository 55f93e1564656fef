// Stand-in for JDODuplicateObjectIdException of Sun's JDO-based CMP runtime: its exception for an object id that is already stored.
package com.sun.jdo.api.persistence.support;

public class JDODuplicateObjectIdException extends JDOException {

    public JDODuplicateObjectIdException(String message) {
        super(message);
    }
}
