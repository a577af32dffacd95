package com.brilalix.sfzn.model.common.entity;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Id;

import lombok.Data;
import tk.mybatis.mapper.annotation.KeySql;
import tk.mybatis.mapper.code.ORDER;

/**
 * Base columns of the tables flagged by DELETE_FLAG: ID, DATE_CREATED, DELETE_DATE, DELETE_FLAG,
 * LAST_UPDATED, VERSION.
 */
@Data
public class BaseEntity implements Serializable {

    /**
     * The key comes from SELECT UUID() run before the insert, so id already holds the new key when
     * the row is written.
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    private LocalDateTime dateCreated;

    private LocalDateTime deleteDate;

    /**
     * 逻辑删除标志，1为已删除，0为未删除
     */
    private Integer deleteFlag;

    private LocalDateTime lastUpdated;

    private Integer version;
}
