// Stand-in for JDOObjectNotFoundException of Sun's JDO-based CMP runtime: its exception for an object id with no stored instance.
package com.sun.jdo.api.persistence.support;

public class JDOObjectNotFoundException extends JDOException {

    public JDOObjectNotFoundException(String message) {
        super(message);
    }
}
