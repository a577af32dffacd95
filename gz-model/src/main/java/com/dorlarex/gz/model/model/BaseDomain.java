package com.dorlarex.gz.model.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Base columns of the sfzn_ tables: DATE_CREATED, DELETE_DATE, IS_DELETE, LAST_UPDATED, VERSION.
 * Each subclass declares its own id.
 */
@Data
public class BaseDomain implements Serializable {

    /**
     * These use java.util.Date while BaseEntity uses LocalDateTime, so mapping code for one base
     * class does not fit the other.
     */
    private Date dateCreated;

    private Date deleteDate;

    /**
     * 逻辑删除标志，1为已删除，0为未删除
     */
    private Integer isDelete;

    private Date lastUpdated;

    private Integer version;
}
