/*
 * Holds four string fields that XStream maps to the dzfpRequiredInfo XML element, with Lombok
 * generating the accessors.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

@Data
@XStreamAlias("dzfpRequiredInfo")
public class DzfpRequiredInfo {
    /**
     * Stays null unless set, and XStream leaves null fields out of the XML it writes.
     */
    private String comCode;
    /**
     *发票类型
     */
    private String titletype;
    /**
     *开票人
     */
    private String fhname;
    /**
     *购方名称
     */
    private String kpcode;

}
