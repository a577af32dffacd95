/*
 * Row of the salesman table; no field is marked @Id, and all four properties are plain strings.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;

import javax.persistence.Table;

import lombok.Data;

/**
 * 业务员
 */
@Table(name = "salesman")
@Data
public class Salesman implements Serializable {

    private String usercode;

    private String comcode;

    private String groupname;

    private String posttype;
}
