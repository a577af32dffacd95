/*
 * Gathers the parts of one request body, seventeen fields that are nested objects plus the raw map
 * requiredInfo, into the element XStream names requestBody. Callers fill it through the setters
 * with parts they already hold, and the class keeps those references without copying, so the body
 * and the caller share each part. equals, hashCode and toString walk all seventeen parts through
 * the getters in one fixed order and hand each part to that part's own methods, so their results
 * are only as value-based as the part types make them. No part is required, and any of them may
 * stay null.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.Map;

/**
 * 核保请求报文体
 */
@XStreamAlias("requestBody")
public class RequestBody {
    // 核保请求业务单元信息
    private BusinessUnitInfo businessUnitInfo;
    // 产品信息
    private ProductInfo productInfo;
    // 保单信息
    private PolicyInfo policyInfo;
    // 投保人信息
    private ApplicantInfo applicantInfo;
    // 被保人信息
    private InsuredInfo insuredInfo;
    // 内部交互信息
    private InternalInfo internalInfo;
    // Jab需要上送的数据
    private JabRequiredInfo jabRequiredInfo;
    // 关联方信息
    private StakeHolderInfo stakeHolderInfo;
    // 产品要素数据
    private Map requiredInfo;
    // eDD报文传送需要上送的数据
    private EddRequiredInfo eddRequiredInfo;
    // EauPloicy需要上送的数据
    private EauRequiredInfo eauRequiredInfo;
    // Yel产品上送所需的数据
    private YelRequiredInfo yelRequiredInfo;
    // 额外报文需要上送的数据
    private ExtraRequiredInfo extraRequiredInfo;
    // 电子发票服务接口报文需要上送的数据
    private DzfpRequiredInfo dzfpRequiredInfo;
    //Ldo需要上送的数据
    private LdoRequiredInfo ldoRequiredInfo;
    //Zci需要上送的数据
    private ZciRequiredInfo zciRequiredInfo;
    // 计划要素数据
    private PlanInfo planInfo;

    /**
     * Hands back the stored reference itself, so changes made through it show up in this body, its
     * equality and its hash code.
     */
    public BusinessUnitInfo getBusinessUnitInfo() {
        return this.businessUnitInfo;
    }

    public ProductInfo getProductInfo() {
        return this.productInfo;
    }

    public PolicyInfo getPolicyInfo() {
        return this.policyInfo;
    }

    public ApplicantInfo getApplicantInfo() {
        return this.applicantInfo;
    }

    public InsuredInfo getInsuredInfo() {
        return this.insuredInfo;
    }

    public InternalInfo getInternalInfo() {
        return this.internalInfo;
    }

    public JabRequiredInfo getJabRequiredInfo() {
        return this.jabRequiredInfo;
    }

    public StakeHolderInfo getStakeHolderInfo() {
        return this.stakeHolderInfo;
    }

    /**
     * The map is raw, so neither keys nor values are type-checked; whatever the caller put in is
     * exactly what equals, hashCode, toString and XStream see.
     */
    public Map getRequiredInfo() {
        return this.requiredInfo;
    }

    public EddRequiredInfo getEddRequiredInfo() {
        return this.eddRequiredInfo;
    }

    public EauRequiredInfo getEauRequiredInfo() {
        return this.eauRequiredInfo;
    }

    public YelRequiredInfo getYelRequiredInfo() {
        return this.yelRequiredInfo;
    }

    public ExtraRequiredInfo getExtraRequiredInfo() {
        return this.extraRequiredInfo;
    }

    public DzfpRequiredInfo getDzfpRequiredInfo() {
        return this.dzfpRequiredInfo;
    }

    public LdoRequiredInfo getLdoRequiredInfo() {
        return ldoRequiredInfo;
    }

    public ZciRequiredInfo getZciRequiredInfo() {
        return this.zciRequiredInfo;
    }

    public PlanInfo getPlanInfo() {
        return this.planInfo;
    }

    /**
     * Accepts null, which clears the part; equals then matches it only against another body whose
     * same part is also null.
     */
    public void setBusinessUnitInfo(BusinessUnitInfo businessUnitInfo) {
        this.businessUnitInfo = businessUnitInfo;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public void setPolicyInfo(PolicyInfo policyInfo) {
        this.policyInfo = policyInfo;
    }

    public void setApplicantInfo(ApplicantInfo applicantInfo) {
        this.applicantInfo = applicantInfo;
    }

    public void setInsuredInfo(InsuredInfo insuredInfo) {
        this.insuredInfo = insuredInfo;
    }

    public void setInternalInfo(InternalInfo internalInfo) {
        this.internalInfo = internalInfo;
    }

    public void setJabRequiredInfo(JabRequiredInfo jabRequiredInfo) {
        this.jabRequiredInfo = jabRequiredInfo;
    }

    public void setStakeHolderInfo(StakeHolderInfo stakeHolderInfo) {
        this.stakeHolderInfo = stakeHolderInfo;
    }

    /**
     * Stores the caller's map as it is, so later changes to that map change this body too, and a
     * body kept in a hash-based set or map then has a different hash code from the one it was
     * filed under.
     */
    public void setRequiredInfo(Map requiredInfo) {
        this.requiredInfo = requiredInfo;
    }

    public void setEddRequiredInfo(EddRequiredInfo eddRequiredInfo) {
        this.eddRequiredInfo = eddRequiredInfo;
    }

    public void setEauRequiredInfo(EauRequiredInfo eauRequiredInfo) {
        this.eauRequiredInfo = eauRequiredInfo;
    }

    public void setYelRequiredInfo(YelRequiredInfo yelRequiredInfo) {
        this.yelRequiredInfo = yelRequiredInfo;
    }

    public void setExtraRequiredInfo(ExtraRequiredInfo extraRequiredInfo) {
        this.extraRequiredInfo = extraRequiredInfo;
    }

    public void setDzfpRequiredInfo(DzfpRequiredInfo dzfpRequiredInfo) {
        this.dzfpRequiredInfo = dzfpRequiredInfo;
    }

    public void setLdoRequiredInfo(LdoRequiredInfo ldoRequiredInfo) {
        this.ldoRequiredInfo = ldoRequiredInfo;
    }

    public void setZciRequiredInfo(ZciRequiredInfo zciRequiredInfo) {
        this.zciRequiredInfo = zciRequiredInfo;
    }

    public void setPlanInfo(PlanInfo planInfo) {
        this.planInfo = planInfo;
    }

    /**
     * Starts with all seventeen parts null, so two freshly built bodies are equal and share one
     * hash code.
     */
    public RequestBody() {
    }

    /**
     * Compares the parts one by one in a fixed order and returns false at the first difference, so
     * parts later in the list are not compared once an earlier one differs.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RequestBody)) return false;
        final RequestBody other = (RequestBody) o;
        // The reverse canEqual call keeps equality symmetric when a subclass narrows what it
        // accepts.
        if (!other.canEqual(this)) return false;
        final Object this$businessUnitInfo = this.getBusinessUnitInfo();
        final Object other$businessUnitInfo = other.getBusinessUnitInfo();
        // Each step treats two nulls as a match and otherwise calls the part's own equals, which
        // never runs on a null receiver because the null case is tested first.
        if (this$businessUnitInfo == null ? other$businessUnitInfo != null : !this$businessUnitInfo.equals(other$businessUnitInfo))
            return false;
        final Object this$productInfo = this.getProductInfo();
        final Object other$productInfo = other.getProductInfo();
        if (this$productInfo == null ? other$productInfo != null : !this$productInfo.equals(other$productInfo))
            return false;
        final Object this$policyInfo = this.getPolicyInfo();
        final Object other$policyInfo = other.getPolicyInfo();
        if (this$policyInfo == null ? other$policyInfo != null : !this$policyInfo.equals(other$policyInfo))
            return false;
        final Object this$applicantInfo = this.getApplicantInfo();
        final Object other$applicantInfo = other.getApplicantInfo();
        if (this$applicantInfo == null ? other$applicantInfo != null : !this$applicantInfo.equals(other$applicantInfo))
            return false;
        final Object this$insuredInfo = this.getInsuredInfo();
        final Object other$insuredInfo = other.getInsuredInfo();
        if (this$insuredInfo == null ? other$insuredInfo != null : !this$insuredInfo.equals(other$insuredInfo))
            return false;
        final Object this$internalInfo = this.getInternalInfo();
        final Object other$internalInfo = other.getInternalInfo();
        if (this$internalInfo == null ? other$internalInfo != null : !this$internalInfo.equals(other$internalInfo))
            return false;
        final Object this$jabRequiredInfo = this.getJabRequiredInfo();
        final Object other$jabRequiredInfo = other.getJabRequiredInfo();
        if (this$jabRequiredInfo == null ? other$jabRequiredInfo != null : !this$jabRequiredInfo.equals(other$jabRequiredInfo))
            return false;
        final Object this$stakeHolderInfo = this.getStakeHolderInfo();
        final Object other$stakeHolderInfo = other.getStakeHolderInfo();
        if (this$stakeHolderInfo == null ? other$stakeHolderInfo != null : !this$stakeHolderInfo.equals(other$stakeHolderInfo))
            return false;
        final Object this$requiredInfo = this.getRequiredInfo();
        final Object other$requiredInfo = other.getRequiredInfo();
        // Map equality compares entries regardless of the map's class or iteration order, so a
        // HashMap and a TreeMap holding the same entries match here.
        if (this$requiredInfo == null ? other$requiredInfo != null : !this$requiredInfo.equals(other$requiredInfo))
            return false;
        final Object this$eddRequiredInfo = this.getEddRequiredInfo();
        final Object other$eddRequiredInfo = other.getEddRequiredInfo();
        if (this$eddRequiredInfo == null ? other$eddRequiredInfo != null : !this$eddRequiredInfo.equals(other$eddRequiredInfo))
            return false;
        final Object this$eauRequiredInfo = this.getEauRequiredInfo();
        final Object other$eauRequiredInfo = other.getEauRequiredInfo();
        if (this$eauRequiredInfo == null ? other$eauRequiredInfo != null : !this$eauRequiredInfo.equals(other$eauRequiredInfo))
            return false;
        final Object this$yelRequiredInfo = this.getYelRequiredInfo();
        final Object other$yelRequiredInfo = other.getYelRequiredInfo();
        if (this$yelRequiredInfo == null ? other$yelRequiredInfo != null : !this$yelRequiredInfo.equals(other$yelRequiredInfo))
            return false;
        final Object this$extraRequiredInfo = this.getExtraRequiredInfo();
        final Object other$extraRequiredInfo = other.getExtraRequiredInfo();
        if (this$extraRequiredInfo == null ? other$extraRequiredInfo != null : !this$extraRequiredInfo.equals(other$extraRequiredInfo))
            return false;
        final Object this$dzfpRequiredInfo = this.getDzfpRequiredInfo();
        final Object other$dzfpRequiredInfo = other.getDzfpRequiredInfo();
        if (this$dzfpRequiredInfo == null ? other$dzfpRequiredInfo != null : !this$dzfpRequiredInfo.equals(other$dzfpRequiredInfo))
            return false;
        final Object this$ldoRequiredInfo = this.getLdoRequiredInfo();
        final Object other$ldoRequiredInfo = other.getLdoRequiredInfo();
        if (this$ldoRequiredInfo == null ? other$ldoRequiredInfo != null : !this$ldoRequiredInfo.equals(other$ldoRequiredInfo))
            return false;
        final Object this$zciRequiredInfo = this.getZciRequiredInfo();
        final Object other$zciRequiredInfo = other.getZciRequiredInfo();
        if (this$zciRequiredInfo == null ? other$zciRequiredInfo != null : !this$zciRequiredInfo.equals(other$zciRequiredInfo))
            return false;
        final Object this$planInfo = this.getPlanInfo();
        final Object other$planInfo = other.getPlanInfo();
        if (this$planInfo == null ? other$planInfo != null : !this$planInfo.equals(other$planInfo))
            return false;
        // Reached only when all seventeen parts have matched.
        return true;
    }

    /**
     * A subclass that overrides this to accept only its own type makes plain and subclass bodies
     * unequal in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof RequestBody;
    }

    @Override
    public int hashCode() {
        // Each part folds in as result*59 plus its hash, with 43 used for a null part; with every
        // part null the first three steps give 102, 6061 and 357642, and later steps wrap around
        // in int arithmetic without breaking the rule that equal bodies hash alike.
        final int PRIME = 59;
        int result = 1;
        final Object $businessUnitInfo = this.getBusinessUnitInfo();
        // Order matters: for two parts hashing to 1 and 2 the result is (1*59+1)*59+2 = 3542,
        // while with the values swapped it is (1*59+2)*59+1 = 3600, because every earlier term is
        // multiplied by 59 again at each later step.
        result = result * PRIME + ($businessUnitInfo == null ? 43 : $businessUnitInfo.hashCode());
        final Object $productInfo = this.getProductInfo();
        result = result * PRIME + ($productInfo == null ? 43 : $productInfo.hashCode());
        final Object $policyInfo = this.getPolicyInfo();
        result = result * PRIME + ($policyInfo == null ? 43 : $policyInfo.hashCode());
        final Object $applicantInfo = this.getApplicantInfo();
        result = result * PRIME + ($applicantInfo == null ? 43 : $applicantInfo.hashCode());
        final Object $insuredInfo = this.getInsuredInfo();
        result = result * PRIME + ($insuredInfo == null ? 43 : $insuredInfo.hashCode());
        final Object $internalInfo = this.getInternalInfo();
        result = result * PRIME + ($internalInfo == null ? 43 : $internalInfo.hashCode());
        final Object $jabRequiredInfo = this.getJabRequiredInfo();
        result = result * PRIME + ($jabRequiredInfo == null ? 43 : $jabRequiredInfo.hashCode());
        final Object $stakeHolderInfo = this.getStakeHolderInfo();
        result = result * PRIME + ($stakeHolderInfo == null ? 43 : $stakeHolderInfo.hashCode());
        final Object $requiredInfo = this.getRequiredInfo();
        // Map.hashCode sums its entries' hashes, so it does not depend on iteration order and
        // agrees with the order-free map equality above.
        result = result * PRIME + ($requiredInfo == null ? 43 : $requiredInfo.hashCode());
        final Object $eddRequiredInfo = this.getEddRequiredInfo();
        result = result * PRIME + ($eddRequiredInfo == null ? 43 : $eddRequiredInfo.hashCode());
        final Object $eauRequiredInfo = this.getEauRequiredInfo();
        result = result * PRIME + ($eauRequiredInfo == null ? 43 : $eauRequiredInfo.hashCode());
        final Object $yelRequiredInfo = this.getYelRequiredInfo();
        result = result * PRIME + ($yelRequiredInfo == null ? 43 : $yelRequiredInfo.hashCode());
        final Object $extraRequiredInfo = this.getExtraRequiredInfo();
        result = result * PRIME + ($extraRequiredInfo == null ? 43 : $extraRequiredInfo.hashCode());
        final Object $dzfpRequiredInfo = this.getDzfpRequiredInfo();
        result = result * PRIME + ($dzfpRequiredInfo == null ? 43 : $dzfpRequiredInfo.hashCode());
        final Object $ldoRequiredInfo = this.getLdoRequiredInfo();
        result = result * PRIME + ($ldoRequiredInfo == null ? 43 : $ldoRequiredInfo.hashCode());
        final Object $zciRequiredInfo = this.getZciRequiredInfo();
        result = result * PRIME + ($zciRequiredInfo == null ? 43 : $zciRequiredInfo.hashCode());
        final Object $planInfo = this.getPlanInfo();
        result = result * PRIME + ($planInfo == null ? 43 : $planInfo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Builds the text from each part's own toString, so how readable it is depends on those
        // types; the map prints in its own iteration order, which for two equal bodies holding
        // different map classes can differ.
        return "RequestBody(businessUnitInfo=" + this.getBusinessUnitInfo() + ", productInfo=" + this.getProductInfo() + ", policyInfo=" + this.getPolicyInfo() + ", applicantInfo=" + this.getApplicantInfo() + ", insuredInfo=" + this.getInsuredInfo() + ", internalInfo=" + this.getInternalInfo() + ", jabRequiredInfo=" + this.getJabRequiredInfo() + ", stakeHolderInfo=" + this.getStakeHolderInfo() + ", requiredInfo=" + this.getRequiredInfo() + ", eddRequiredInfo=" + this.getEddRequiredInfo() + ", eauRequiredInfo=" + this.getEauRequiredInfo() + ", yelRequiredInfo=" + this.getYelRequiredInfo() + ", extraRequiredInfo=" + this.getExtraRequiredInfo() + ", dzfpRequiredInfo=" + this.getDzfpRequiredInfo() + ", ldoRequiredInfo=" + this.getLdoRequiredInfo() + ", zciRequiredInfo=" + this.getZciRequiredInfo() + ", planInfo=" + this.getPlanInfo() + ")";
    }
}
