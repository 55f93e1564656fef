// Stand-in for JDOFatalException of Sun's JDO-based CMP runtime: its exception for a failure that cannot be retried.
package com.sun.jdo.api.persistence.support;

public class JDOFatalException extends JDOException {

    public JDOFatalException() {
    }

    public JDOFatalException(String message) {
        super(message);
    }
}
