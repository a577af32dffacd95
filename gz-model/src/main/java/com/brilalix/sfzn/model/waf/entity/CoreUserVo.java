package com.brilalix.sfzn.model.waf.entity;

import com.brilalix.sfzn.model.core.entity.CoreUser;

import java.io.Serializable;

import lombok.Data;
import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.Style;

/**
 * 继承CoreUser实体，扩充字段：comcode
 * 添加 @NameStyle 注解让映射相应的 comcode 为 COMCODE
 *
 * 添加 @Data 注解 自动添加 setter、getter
 */
@NameStyle(value = Style.camelhumpAndUppercase)
@Data
public class CoreUserVo extends CoreUser implements Serializable {

        //用户归属机构代码
        private String comcode;
}
