package com.dorlarex.gz.admin.service;

/**
 * 二维码
 */
public interface ZXingService {

    /**
     * 生成url的二维码PNG图片，返回图片的base64编码（不带data:前缀）
     * @param url 二维码内容
     * @param hash 推荐记录的摘要（CusRecommend.getQrHash）；图片只取决于url
     */
    String generateZxingCodeBase64(String url, String hash) throws Exception;
}
