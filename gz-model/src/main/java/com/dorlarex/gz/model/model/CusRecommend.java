/*
 * Maps one customer recommendation record onto the sfzn_cus_recommend table through tk.mybatis,
 * with Lombok generating accessors, equals/hashCode and toString. The key is filled by a UUID
 * query that runs before each insert. Two derived getters sit beside the generated ones:
 * getRealRiskCode cuts the risk code at its first underscore, and getQrHash joins the id with a
 * fixed set of policy fields and returns their SHA-1 hex digest. The hash is computed at call
 * time, so it changes whenever any of those fields change.
 */
package com.dorlarex.gz.model.model;

import com.google.common.base.Joiner;

import java.io.Serializable;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import tk.mybatis.mapper.annotation.KeySql;
import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.ORDER;
import tk.mybatis.mapper.code.Style;

/**
 * Column names come from property names split at camel humps and uppercased, so insuranceStartDate
 * maps to INSURANCE_START_DATE; Lombok's equals/hashCode here leave out BaseDomain's fields
 * because callSuper is not set.
 */
@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "sfzn_cus_recommend")
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class CusRecommend extends BaseDomain implements Serializable {
    /**
     * One separator serves two roles: it marks where the base risk code ends, and it joins the
     * fields fed into the QR hash.
     */
    public static final String SPEC_RISK_SPLITOR = "_";
    /**
     * 主键
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    /**
     * 单个承保数据哈希值
     */
    @Deprecated
    private String packetHash;

    /**
     * BatchId
     */
    private String batchId;

    /**
     * 险种信息
     */
    private String riskCode;

    /**
     * 险种代码
     */
    private String planCode;

    /**
     * 彩虹平台ID
     */
    private String recommendCode;

    /**
     * 机构
     */
    private String comCode;

    /**
     * 投保人
     */
    private String makeCode;

    /**
     * 业务员
     */
    private String handlerCode;

    /**
     * 录入人
     */
    private String handler1Code;

    /**
     * 操作员
     */
    private String operatorCode;

    /**
     * 网点代码
     */
    private String sellerno;

    /**
     * 网点名称
     */
    private String sellername;

    /**
     * 手续费率
     */
    private BigDecimal sellfeerate;

    /**
     * 佣金
     */
    private BigDecimal commission;

    /**
     * 个代代码
     */
    private String agentcode;

    /**
     * 彩虹客户id
     */
    private String customId;

    /**
     * 产品代码
     */
    private String productItemCode;

    /**
     * 保险期间开始
     */
    private Date insuranceStartDate;

    /**
     * 保险期间结束
     */
    private Date insuranceEndDate;

    /**
     * 投保单号
     */
    private String proposalNo;

    /**
     * 保单号
     */
    private String policyNo;

    /**
     * 出单时间
     */
    private Date policyTime;

    /**
     * 网上支付链接
     */
    private String yeePayUrl;

    /**
     * 状态
     */
    private String status;

    /**
     * 客户ID（彩虹id）
     */
    private String cusCustomerId;

    /**
     * 推广人编码
     */
    private String tsUserCode;

    /**
     * 推广人手机号
     */
    private String tsUserPhone;

    /**
     * 推广人名称
     */
    private String tsUserName;
    /** 备注信息 */
    private String remark;
    /** 完整承保数据 **/
    private String packet;
    /** 承保短信标志 **/
    private Integer policySmsFlag = 0;
    /** 性质扩充，保费 **/
    private String premium;
    /** 性质扩充，购买单位 **/
    private String unit;
    /** 性质扩充，二维码图片生成地址 **/
    private String signUrl;
    /** 性质扩充，二维码图片生成地址 **/
    private String signUrlHis;
    /** 性质扩充，投保时间 **/
    private Date proposalTime;
    /** 客户经理 **/
    private String serviceManager;

    /**
     * riskCode must be set, since a null value throws NullPointerException at the contains check.
     */
    public String getRealRiskCode() {
        if (riskCode.contains(SPEC_RISK_SPLITOR)) {
            // Only the text before the first underscore is kept, so "ABC_X_Y" gives "ABC", while a
            // code with no underscore is returned unchanged.
            return riskCode.substring(0, riskCode.indexOf(SPEC_RISK_SPLITOR));
        }
        return riskCode;
    }

    public String getQrHash() {
        final List<String> qrHashBuilder = new ArrayList<>();
        // id is added without a null guard, and Guava's Joiner throws NullPointerException on a
        // null element, so the record must have its key before this is called.
        qrHashBuilder.add(this.id);
        // Null fields become empty strings so each field keeps its place in the joined source;
        // dates use epoch milliseconds.
        qrHashBuilder.add(this.riskCode == null ? "" : this.riskCode);
        qrHashBuilder.add(this.planCode == null ? "" : this.planCode);
        qrHashBuilder.add(this.productItemCode == null ? "" : this.productItemCode);
        qrHashBuilder.add(this.insuranceStartDate == null ? "" : this.insuranceStartDate.getTime() + "");
        qrHashBuilder.add(this.insuranceEndDate == null ? "" : this.insuranceEndDate.getTime() + "");
        qrHashBuilder.add(this.proposalNo == null ? "" : this.proposalNo);
        qrHashBuilder.add(this.yeePayUrl == null ? "" : this.yeePayUrl);
        qrHashBuilder.add(this.tsUserCode == null ? "" : this.tsUserCode);
        qrHashBuilder.add(this.tsUserPhone == null ? "" : this.tsUserPhone);
        qrHashBuilder.add(this.tsUserName == null ? "" : this.tsUserName);
        qrHashBuilder.add(this.premium == null ? "" : this.premium);
        qrHashBuilder.add(this.unit == null ? "" : this.unit);
        qrHashBuilder.add(this.serviceManager == null ? "" : this.serviceManager);
        final String hashSource = Joiner.on(SPEC_RISK_SPLITOR).join(qrHashBuilder);
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // The bytes use the platform default charset, so non-ASCII field values can hash
            // differently on machines with different defaults.
            digest.update(hashSource.getBytes());
            final byte messageDigest[] = digest.digest();
            final StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns signed bytes into 0 to 255, so byte -1 becomes "ff"
                // rather than a negative value.
                final String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                // A single hex digit is left-padded, so 0x0A becomes "0a" and the 20-byte digest
                // always yields 40 characters.
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }
            return hexString.toString();
        } catch (final NoSuchAlgorithmException e) {
            e.printStackTrace();
            // If SHA-1 is unavailable, the unhashed joined string is returned, so callers then get
            // the readable field values instead of a fixed-length digest.
            return hashSource;
        }
    }
}
