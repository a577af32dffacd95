package com.dorlarex.gz.admin.service.impl;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ZXingServiceImplTest {

    @Test
    public void pngDecodesBackToTheUrl() throws Exception {
        String url = "http://localhost:18081/pay?proposalNo=P001&amount=12.50";
        String base64 = new ZXingServiceImpl().generateZxingCodeBase64(url, "hash");
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(
                ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64))))));
        assertEquals(url, new QRCodeReader().decode(bitmap).getText());
    }
}
