// Stand-in for JDOFatalInternalException of Sun's JDO-based CMP runtime: its exception for an internal failure.
package com.sun.jdo.api.persistence.support;

public class JDOFatalInternalException extends JDOFatalException {

    public JDOFatalInternalException(String message) {
        super(message);
    }
}
