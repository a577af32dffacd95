/*
 * Keeps extra attributes for a recommendation id as name/value rows and converts between those
 * rows and typed holders (EauRequiredInfo, LdoRequiredInfo, ZciRequiredInfo), JSON objects and
 * maps. Every typed or map-based save first calls removeByRecommendId, which marks the currently
 * active rows as deleted, and then inserts one fresh row per attribute, so a later read sees only
 * the latest save while older rows stay in the table with isDelete = 1. Reads go through
 * findByRecommendId, which returns only rows with isDelete = 0, and copy the names they know onto
 * a holder, ignoring any other names. findByRecommendIdTwo is the one read that also returns
 * soft-deleted rows.
 */
package com.dorlarex.gz.admin.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.admin.dao.CusRecommendExtAttrMapper;
import com.dorlarex.gz.admin.service.CusRecommendExtAttrService;
import com.dorlarex.gz.admin.vo.insure.EauRequiredInfo;
import com.dorlarex.gz.admin.vo.insure.LdoRequiredInfo;
import com.dorlarex.gz.admin.vo.insure.ZciRequiredInfo;
import com.dorlarex.gz.model.model.CusRecommendExtAttr;
import com.dorlarex.gz.utils.Lang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * Transactions are class-wide and roll back on any Exception, checked ones included, so a failed
 * insert in a save also undoes the soft delete that came before it. Calls between methods of this
 * class do not pass through the Spring proxy and therefore run inside the caller's transaction.
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class CusRecommendExtAttrServiceImpl implements CusRecommendExtAttrService {

    /**
     * Mapper used for every query, insert and soft-delete update against the extension attribute
     * table.
     */
    @Autowired
    private CusRecommendExtAttrMapper extAttrMapper;

    /**
     * 根据签单信息获取EAU需要的扩展信息
     *
     * @param recommendId
     * @return
     */
    @Override
    public EauRequiredInfo findEauInfoByRecommendId(String recommendId) {
        // A new holder is built on each call, so fields whose name has no active row keep the
        // holder's initial value unless one of the defaults below fills them.
        EauRequiredInfo eauRequiredInfo = new EauRequiredInfo();
        List<CusRecommendExtAttr> extAttrs = findByRecommendId(recommendId);
        // If two active rows share a name, the one later in the list wins. No ordering is set on
        // the query, so which one comes later is left to the database.
        for (CusRecommendExtAttr extAttr : extAttrs) {
            if ("isCarNo".equals(extAttr.getAttrName())) {
                eauRequiredInfo.setIsCarNo(extAttr.getAttrValue());
            } else if ("licenseNo".equals(extAttr.getAttrName())) {
                eauRequiredInfo.setLicenseNo(extAttr.getAttrValue());
            } else if ("engineNo".equals(extAttr.getAttrName())) {
                eauRequiredInfo.setEngineNo(extAttr.getAttrValue());
            } else if ("vinNo".equals(extAttr.getAttrName())) {
                eauRequiredInfo.setVinNo(extAttr.getAttrValue());
            } else if ("vehicleSeat".equals(extAttr.getAttrName())) {
                eauRequiredInfo.setVehicleSeat(extAttr.getAttrValue());
            } else if ("isGps".equals(extAttr.getAttrName())) {
                eauRequiredInfo.setIsGps(extAttr.getAttrValue());
            } else if ("brandName".equals(extAttr.getAttrName())) {
                eauRequiredInfo.setBrandName(extAttr.getAttrValue());
            } else if ("unit".equals(extAttr.getAttrName())) {
                eauRequiredInfo.setUnit(extAttr.getAttrValue());
            }
        }
        // isCarNo is derived when no row supplies it. For example, a stored licenseNo with no
        // isCarNo row gives "1", while a missing licenseNo gives "0".
        if (Lang.isEmpty(eauRequiredInfo.getIsCarNo())) {
            if (!Lang.isEmpty(eauRequiredInfo.getLicenseNo())) {
                eauRequiredInfo.setIsCarNo("1");
            } else {
                eauRequiredInfo.setIsCarNo("0");
            }
        }
        // A missing seat count falls back to "5".
        if (Lang.isEmpty(eauRequiredInfo.getVehicleSeat())) {
            eauRequiredInfo.setVehicleSeat("5");
        }
        // A missing unit falls back to "1".
        if (Lang.isEmpty(eauRequiredInfo.getUnit())) {
            eauRequiredInfo.setUnit("1");
        }
        return eauRequiredInfo;
    }

    /**
     * 保存EAU所需要的扩展信息
     *
     * @param recommendId
     * @param eauRequiredInfo
     */
    @Override
    public void saveEauInfoByRecommendId(String recommendId, EauRequiredInfo eauRequiredInfo) {
        // The soft delete must run before the inserts below. Otherwise the old and new rows would
        // both be active and the read loop would pick between them.
        removeByRecommendId(recommendId);
        CusRecommendExtAttr isCarNo = new CusRecommendExtAttr();
        isCarNo.setRecommendId(recommendId);
        isCarNo.setAttrName("isCarNo");
        isCarNo.setAttrValue(eauRequiredInfo.getIsCarNo());
        // insertSelective writes only non-null properties, so a null value from the holder still
        // inserts a row for this name, just without attrValue. The same holds for every insert
        // below.
        extAttrMapper.insertSelective(isCarNo);

        CusRecommendExtAttr licenseNo = new CusRecommendExtAttr();
        licenseNo.setRecommendId(recommendId);
        licenseNo.setAttrName("licenseNo");
        licenseNo.setAttrValue(eauRequiredInfo.getLicenseNo());
        extAttrMapper.insertSelective(licenseNo);

        CusRecommendExtAttr engineNo = new CusRecommendExtAttr();
        engineNo.setRecommendId(recommendId);
        engineNo.setAttrName("engineNo");
        engineNo.setAttrValue(eauRequiredInfo.getEngineNo());
        extAttrMapper.insertSelective(engineNo);

        CusRecommendExtAttr vinNo = new CusRecommendExtAttr();
        vinNo.setRecommendId(recommendId);
        vinNo.setAttrName("vinNo");
        vinNo.setAttrValue(eauRequiredInfo.getVinNo());
        extAttrMapper.insertSelective(vinNo);

        CusRecommendExtAttr vehicleSeat = new CusRecommendExtAttr();
        vehicleSeat.setRecommendId(recommendId);
        vehicleSeat.setAttrName("vehicleSeat");
        vehicleSeat.setAttrValue(eauRequiredInfo.getVehicleSeat());
        extAttrMapper.insertSelective(vehicleSeat);

        CusRecommendExtAttr isGps = new CusRecommendExtAttr();
        isGps.setRecommendId(recommendId);
        isGps.setAttrName("isGps");
        isGps.setAttrValue(eauRequiredInfo.getIsGps());
        extAttrMapper.insertSelective(isGps);

        CusRecommendExtAttr brandName = new CusRecommendExtAttr();
        brandName.setRecommendId(recommendId);
        brandName.setAttrName("brandName");
        brandName.setAttrValue(eauRequiredInfo.getBrandName());
        extAttrMapper.insertSelective(brandName);

        CusRecommendExtAttr unit = new CusRecommendExtAttr();
        unit.setRecommendId(recommendId);
        unit.setAttrName("unit");
        unit.setAttrValue(eauRequiredInfo.getUnit());
        extAttrMapper.insertSelective(unit);
    }


    /**
     * 保存YEJ所需要的扩展信息
     *
     * @param recommendId
     * @param eauRequiredInfo
     */
    @Override
    public void saveYejInfoByRecommendId(String recommendId, EauRequiredInfo eauRequiredInfo) {
        // Same sequence as saveEauInfoByRecommendId: a soft delete, then the same eight rows, then
        // one more row for useNatureCode, all read from the EauRequiredInfo holder.
        removeByRecommendId(recommendId);
        CusRecommendExtAttr isCarNo = new CusRecommendExtAttr();
        isCarNo.setRecommendId(recommendId);
        isCarNo.setAttrName("isCarNo");
        isCarNo.setAttrValue(eauRequiredInfo.getIsCarNo());
        extAttrMapper.insertSelective(isCarNo);

        CusRecommendExtAttr licenseNo = new CusRecommendExtAttr();
        licenseNo.setRecommendId(recommendId);
        licenseNo.setAttrName("licenseNo");
        licenseNo.setAttrValue(eauRequiredInfo.getLicenseNo());
        extAttrMapper.insertSelective(licenseNo);

        CusRecommendExtAttr engineNo = new CusRecommendExtAttr();
        engineNo.setRecommendId(recommendId);
        engineNo.setAttrName("engineNo");
        engineNo.setAttrValue(eauRequiredInfo.getEngineNo());
        extAttrMapper.insertSelective(engineNo);

        CusRecommendExtAttr vinNo = new CusRecommendExtAttr();
        vinNo.setRecommendId(recommendId);
        vinNo.setAttrName("vinNo");
        vinNo.setAttrValue(eauRequiredInfo.getVinNo());
        extAttrMapper.insertSelective(vinNo);

        CusRecommendExtAttr vehicleSeat = new CusRecommendExtAttr();
        vehicleSeat.setRecommendId(recommendId);
        vehicleSeat.setAttrName("vehicleSeat");
        vehicleSeat.setAttrValue(eauRequiredInfo.getVehicleSeat());
        extAttrMapper.insertSelective(vehicleSeat);

        CusRecommendExtAttr isGps = new CusRecommendExtAttr();
        isGps.setRecommendId(recommendId);
        isGps.setAttrName("isGps");
        isGps.setAttrValue(eauRequiredInfo.getIsGps());
        extAttrMapper.insertSelective(isGps);

        CusRecommendExtAttr brandName = new CusRecommendExtAttr();
        brandName.setRecommendId(recommendId);
        brandName.setAttrName("brandName");
        brandName.setAttrValue(eauRequiredInfo.getBrandName());
        extAttrMapper.insertSelective(brandName);

        CusRecommendExtAttr unit = new CusRecommendExtAttr();
        unit.setRecommendId(recommendId);
        unit.setAttrName("unit");
        unit.setAttrValue(eauRequiredInfo.getUnit());
        extAttrMapper.insertSelective(unit);

        // findEauInfoByRecommendId does not map useNatureCode onto its holder. To read it back,
        // use findExtAttrInfo or findByRecommend.
        CusRecommendExtAttr useNatureCode = new CusRecommendExtAttr();
        useNatureCode.setRecommendId(recommendId);
        useNatureCode.setAttrName("useNatureCode");
        useNatureCode.setAttrValue(eauRequiredInfo.getUseNatureCode());
        extAttrMapper.insertSelective(useNatureCode);
    }

    /**
     * 根据签单信息获取LDO需要的扩展信息
     *
     * @param recommendId
     * @return
     */
    @Override
    public LdoRequiredInfo findLdoInfoByRecommendId(String recommendId) {
        LdoRequiredInfo ldoRequiredInfo = new LdoRequiredInfo();
        List<CusRecommendExtAttr> extAttrs = findByRecommendId(recommendId);
        // LDO reads apply no defaults. Names that are not matched below are ignored, and when
        // names repeat, the later row wins, as in the EAU read.
        for (CusRecommendExtAttr extAttr : extAttrs) {
            if ("insureAreaCode".equals(extAttr.getAttrName())) {
                ldoRequiredInfo.setInsureAreaCode(extAttr.getAttrValue());
            } else if ("mortgageNo".equals(extAttr.getAttrName())) {
                ldoRequiredInfo.setMortgageNo(extAttr.getAttrValue());
            } else if ("loanBankCode".equals(extAttr.getAttrName())) {
                ldoRequiredInfo.setLoanBankCode(extAttr.getAttrValue());
            } else if ("loanUsage".equals(extAttr.getAttrName())) {
                ldoRequiredInfo.setLoanUsage(extAttr.getAttrValue());
            } else if ("preChar1".equals(extAttr.getAttrName())) {
                ldoRequiredInfo.setPreChar1(extAttr.getAttrValue());
            } else if ("claimBase".equals(extAttr.getAttrName())) {
                ldoRequiredInfo.setClaimBase(extAttr.getAttrValue());
            } else if ("saleArea".equals(extAttr.getAttrName())) {
                ldoRequiredInfo.setSaleArea(extAttr.getAttrValue());
            } else if ("officeType".equals(extAttr.getAttrName())) {
                ldoRequiredInfo.setOfficeType(extAttr.getAttrValue());
            } else if ("guaranteeName".equals(extAttr.getAttrName())) {
                ldoRequiredInfo.setGuaranteeName(extAttr.getAttrValue());
            } else if ("licenseNo".equals(extAttr.getAttrName())) {
                ldoRequiredInfo.setLicenseNo(extAttr.getAttrValue());
            } else if ("vehicleSeat".equals(extAttr.getAttrName())) {
                ldoRequiredInfo.setVehicleSeat(extAttr.getAttrValue());
            }
        }
        return ldoRequiredInfo;
    }

    /**
     * 保存ldo所需要的扩展信息
     *
     * @param recommendId
     * @param ldoRequiredInfo
     */
    @Override
    public void saveLdoInfoByRecommendId(String recommendId, LdoRequiredInfo ldoRequiredInfo) {
        // Soft-deletes every active row for the recommendation, including rows written by the EAU,
        // ZCI or generic saves, and then inserts the eleven LDO attributes.
        removeByRecommendId(recommendId);
        CusRecommendExtAttr insureAreaCode = new CusRecommendExtAttr();
        insureAreaCode.setRecommendId(recommendId);
        insureAreaCode.setAttrName("insureAreaCode");
        insureAreaCode.setAttrValue(ldoRequiredInfo.getInsureAreaCode());
        extAttrMapper.insertSelective(insureAreaCode);

        CusRecommendExtAttr mortgageNo = new CusRecommendExtAttr();
        mortgageNo.setRecommendId(recommendId);
        mortgageNo.setAttrName("mortgageNo");
        mortgageNo.setAttrValue(ldoRequiredInfo.getMortgageNo());
        extAttrMapper.insertSelective(mortgageNo);

        CusRecommendExtAttr loanBankCode = new CusRecommendExtAttr();
        loanBankCode.setRecommendId(recommendId);
        loanBankCode.setAttrName("loanBankCode");
        loanBankCode.setAttrValue(ldoRequiredInfo.getLoanBankCode());
        extAttrMapper.insertSelective(loanBankCode);

        CusRecommendExtAttr loanUsage = new CusRecommendExtAttr();
        loanUsage.setRecommendId(recommendId);
        loanUsage.setAttrName("loanUsage");
        loanUsage.setAttrValue(ldoRequiredInfo.getLoanUsage());
        extAttrMapper.insertSelective(loanUsage);

        CusRecommendExtAttr preChar1 = new CusRecommendExtAttr();
        preChar1.setRecommendId(recommendId);
        preChar1.setAttrName("preChar1");
        preChar1.setAttrValue(ldoRequiredInfo.getPreChar1());
        extAttrMapper.insertSelective(preChar1);

        CusRecommendExtAttr claimBase = new CusRecommendExtAttr();
        claimBase.setRecommendId(recommendId);
        claimBase.setAttrName("claimBase");
        claimBase.setAttrValue(ldoRequiredInfo.getClaimBase());
        extAttrMapper.insertSelective(claimBase);

        CusRecommendExtAttr saleArea = new CusRecommendExtAttr();
        saleArea.setRecommendId(recommendId);
        saleArea.setAttrName("saleArea");
        saleArea.setAttrValue(ldoRequiredInfo.getSaleArea());
        extAttrMapper.insertSelective(saleArea);

        CusRecommendExtAttr officeType = new CusRecommendExtAttr();
        officeType.setRecommendId(recommendId);
        officeType.setAttrName("officeType");
        officeType.setAttrValue(ldoRequiredInfo.getOfficeType());
        extAttrMapper.insertSelective(officeType);

        CusRecommendExtAttr guaranteeName = new CusRecommendExtAttr();
        guaranteeName.setRecommendId(recommendId);
        guaranteeName.setAttrName("guaranteeName");
        guaranteeName.setAttrValue(ldoRequiredInfo.getGuaranteeName());
        extAttrMapper.insertSelective(guaranteeName);

        CusRecommendExtAttr licenseNo = new CusRecommendExtAttr();
        licenseNo.setRecommendId(recommendId);
        licenseNo.setAttrName("licenseNo");
        licenseNo.setAttrValue(ldoRequiredInfo.getLicenseNo());
        extAttrMapper.insertSelective(licenseNo);

        CusRecommendExtAttr vehicleSeat = new CusRecommendExtAttr();
        vehicleSeat.setRecommendId(recommendId);
        vehicleSeat.setAttrName("vehicleSeat");
        vehicleSeat.setAttrValue(ldoRequiredInfo.getVehicleSeat());
        extAttrMapper.insertSelective(vehicleSeat);
    }

    /**
     * 根据签单信息获取ZCI需要的扩展信息
     *
     * @param recommendId
     * @return
     */
    @Override
    public ZciRequiredInfo findZciInfoByRecommendId(String recommendId) {
        ZciRequiredInfo zciRequiredInfo = new ZciRequiredInfo();
        List<CusRecommendExtAttr> extAttrs = findByRecommendId(recommendId);
        // Only these four names are picked up. Any other active rows for the recommendation are
        // skipped.
        for (CusRecommendExtAttr extAttr : extAttrs) {
            if ("trySailPeriod".equals(extAttr.getAttrName())) {
                zciRequiredInfo.setTrySailPeriod(extAttr.getAttrValue());
            } else if ("trySailArea".equals(extAttr.getAttrName())) {
                zciRequiredInfo.setTrySailArea(extAttr.getAttrValue());
            } else if ("shipManagerAddress".equals(extAttr.getAttrName())) {
                zciRequiredInfo.setShipManagerAddress(extAttr.getAttrValue());
            } else if ("shipPort".equals(extAttr.getAttrName())) {
                zciRequiredInfo.setShipPort(extAttr.getAttrValue());
            }
        }
        return zciRequiredInfo;
    }

    /**
     * 保存ZCI所需要的扩展信息
     *
     * @param recommendId
     * @param zciRequiredInfo
     */
    @Override
    public void saveZciInfoByRecommendId(String recommendId, ZciRequiredInfo zciRequiredInfo) {
        // Replaces the whole active attribute set with just the four ZCI rows. Rows saved for
        // other holders become soft-deleted.
        removeByRecommendId(recommendId);
        CusRecommendExtAttr trySailPeriod = new CusRecommendExtAttr();
        trySailPeriod.setRecommendId(recommendId);
        trySailPeriod.setAttrName("trySailPeriod");
        trySailPeriod.setAttrValue(zciRequiredInfo.getTrySailPeriod());
        extAttrMapper.insertSelective(trySailPeriod);

        CusRecommendExtAttr trySailArea = new CusRecommendExtAttr();
        trySailArea.setRecommendId(recommendId);
        trySailArea.setAttrName("trySailArea");
        trySailArea.setAttrValue(zciRequiredInfo.getTrySailArea());
        extAttrMapper.insertSelective(trySailArea);

        CusRecommendExtAttr shipManagerAddress = new CusRecommendExtAttr();
        shipManagerAddress.setRecommendId(recommendId);
        shipManagerAddress.setAttrName("shipManagerAddress");
        shipManagerAddress.setAttrValue(zciRequiredInfo.getShipManagerAddress());
        extAttrMapper.insertSelective(shipManagerAddress);

        CusRecommendExtAttr shipPort = new CusRecommendExtAttr();
        shipPort.setRecommendId(recommendId);
        shipPort.setAttrName("shipPort");
        shipPort.setAttrValue(zciRequiredInfo.getShipPort());
        extAttrMapper.insertSelective(shipPort);
    }

    /**
     * 根据签单信息获取扩展信息
     *
     * @param recommendId
     * @return
     */
    public List<CusRecommendExtAttr> findByRecommendId(String recommendId) {
        // The empty list is returned as is when recommendId is null or empty, so callers can loop
        // over the result without a null check.
        List<CusRecommendExtAttr> extAttrs = new ArrayList<>();
        Example selectExamp = new Example(CusRecommendExtAttr.class);
        // With a blank id no criteria are added and no query runs. Leaving out this guard would
        // select without any recommendId filter.
        if (!StringUtils.isEmpty(recommendId)) {
            selectExamp.createCriteria()
                    .andEqualTo("isDelete", 0)
                    .andEqualTo("recommendId", recommendId);
            extAttrs = extAttrMapper.selectByExample(selectExamp);
        }
        return extAttrs;
    }

    /**
     * 根据签单信息获取扩展信息（含已删除的）
     *
     * @param recommendId
     * @return
     */
    public List<CusRecommendExtAttr> findByRecommendIdTwo(String recommendId) {
        // Unlike findByRecommendId, the query below has no isDelete condition. It returns active
        // rows together with every row soft-deleted by earlier saves, which can include several
        // rows with the same name.
        List<CusRecommendExtAttr> extAttrs = new ArrayList<>();
        if (!StringUtils.isEmpty(recommendId)) {
            Example selectExamp = new Example(CusRecommendExtAttr.class);
            selectExamp.createCriteria()
                    .andEqualTo("recommendId", recommendId);
            extAttrs = extAttrMapper.selectByExample(selectExamp);
        }
        return extAttrs;
    }

    /**
     * 根据签单信息移除扩展信息
     *
     * @param recommendId
     */
    public void removeByRecommendId(String recommendId) {
        // Only active rows are loaded and flagged, so rows deleted earlier are not updated again.
        // A blank id finds nothing and changes nothing.
        List<CusRecommendExtAttr> extAttrs = findByRecommendId(recommendId);
        for (CusRecommendExtAttr extAttr : extAttrs) {
            // The row is kept and only isDelete changes. updateByPrimaryKeySelective writes the
            // non-null properties of the loaded entity back by its primary key.
            extAttr.setIsDelete(1);
            extAttrMapper.updateByPrimaryKeySelective(extAttr);
        }
    }

    /**
     * 批量保存扩展信息
     *
     * @param recommendId
     * @param requiredInfo
     */
    @Override
    public void saveExtAttrInfo(String recommendId, JSONObject requiredInfo) {
        // Every key in the JSON object becomes a row, in the object's key order. An empty object
        // just soft-deletes the existing rows and leaves none active.
        removeByRecommendId(recommendId);
        for (String key : requiredInfo.keySet()) {
            // getString turns a non-string value into text, so a nested object or number is stored
            // as its string form. A null value stays null, and the row is then inserted without
            // attrValue.
            String value = requiredInfo.getString(key);
            CusRecommendExtAttr extAttr = new CusRecommendExtAttr();
            extAttr.setRecommendId(recommendId);
            extAttr.setAttrName(key);
            extAttr.setAttrValue(value);
            extAttrMapper.insertSelective(extAttr);
        }
    }

    /**
     * 批量保存扩展信息，跳过值为空的项
     *
     * @param recommendId
     * @param requiredInfo
     */
    @Override
    public void saveExtAttrInfo(String recommendId, Map<String, Object> requiredInfo) {
        // Same replace-all behaviour as the JSON overload, except that entries with null values
        // are skipped entirely.
        removeByRecommendId(recommendId);
        for (Map.Entry<String, Object> entry : requiredInfo.entrySet()) {
            Object value = entry.getValue();
            // A skipped null entry leaves no active row for that name, because the soft delete
            // above has already retired the old one. A later findExtAttrInfo will then not contain
            // that key.
            if (value != null) {
                CusRecommendExtAttr extAttr = new CusRecommendExtAttr();
                extAttr.setRecommendId(recommendId);
                extAttr.setAttrName(entry.getKey());
                // toString gives the stored text. For example, an Integer 5 is saved as "5" and a
                // Boolean true as "true".
                extAttr.setAttrValue(value.toString());
                extAttrMapper.insertSelective(extAttr);
            }
        }
    }

    /**
     * Builds a name-to-value map of the active attributes for a recommendation. A blank id gives
     * an empty map.
     */
    @Override
    public Map findExtAttrInfo(String recommendId) {
        List<CusRecommendExtAttr> extAttrs = findByRecommendId(recommendId);
        // Null values are swapped for "-" on the loaded entities before the map is built, because
        // Collectors.toMap throws on null values. The swap is never written back to the table.
        extAttrs.forEach(cusRecommendExtAttr -> {
            if (cusRecommendExtAttr.getAttrValue() == null) {
                cusRecommendExtAttr.setAttrValue("-");
            }
        });
        // Null entities and blank names are dropped. Because every value is non-null by this
        // point, the merge function keeps the later value for a repeated name. For example, rows
        // ("a","1") and ("a","2") in that order give a -> "2".
        return extAttrs == null ? new HashMap<>(0)
                : extAttrs.stream().filter(x -> x != null && StringUtils.isNotEmpty(x.getAttrName()))
                .collect(Collectors.toMap(CusRecommendExtAttr::getAttrName, CusRecommendExtAttr::getAttrValue,
                        (k1, k2) -> k2 == null ? k1 : k2));
    }

    /**
     * Returns active rows only, the same as findByRecommendId.
     */
    @Override
    public List<CusRecommendExtAttr> findByRecommend(String recommendId) {
        return findByRecommendId(recommendId);
    }

    /**
     * Returns active and soft-deleted rows, the same as findByRecommendIdTwo.
     */
    @Override
    public List<CusRecommendExtAttr> findByRecommendTwo(String recommendId) {
        return findByRecommendIdTwo(recommendId);
    }

    /**
     * Inserts each given entity exactly as passed, with no soft delete first. Calling it for a
     * recommendation that already has active rows can leave several active rows with the same
     * name. An empty list inserts nothing.
     */
    @Override
    public void saveAll(List<CusRecommendExtAttr> cusRecommendExtAttrs) {
        for (CusRecommendExtAttr extAttr : cusRecommendExtAttrs) {
            // The recommendId, name and value come from each entity, so the caller must fill them.
            // insertSelective skips any property left null.
            extAttrMapper.insertSelective(extAttr);
        }
    }
}
