// Stand-in for JDOException of Sun's JDO-based CMP runtime: the JDO runtime's base exception, unchecked.
package com.sun.jdo.api.persistence.support;

public class JDOException extends RuntimeException {

    public JDOException() {
    }

    public JDOException(String message) {
        super(message);
    }
}
