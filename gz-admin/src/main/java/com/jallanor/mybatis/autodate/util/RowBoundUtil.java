/*
 * Turns string paging parameters into MyBatis RowBounds. pageIndex is zero-based.
 */
package com.jallanor.mybatis.autodate.util;

import org.apache.ibatis.session.RowBounds;

public class RowBoundUtil {
    public static RowBounds getRowBounds(String pageSize, String pageIndex) {
        int limit = Integer.parseInt(pageSize);
        int offset = Integer.parseInt(pageIndex);
        // For example, pageSize "10" and pageIndex "2" give offset 20 and limit 10. A non-numeric
        // string throws NumberFormatException.
        offset *= limit;
        return new RowBounds(offset, limit);
    }
}
