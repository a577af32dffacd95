package com.brilalix.sfzn.model.core.entity;

import java.io.Serializable;

/**
 * 角色（CoreUser.coreRoleList 的元素）
 */
public class CoreRole implements Serializable {
}
