// Stand-in for the NumericConverter of Sun's JDO-based CMP runtime: the beans
// keep one, and none of their fields needs a numeric conversion.
package com.sun.jdo.spi.persistence.support.sqlstore.utility;

public class NumericConverter {
}
