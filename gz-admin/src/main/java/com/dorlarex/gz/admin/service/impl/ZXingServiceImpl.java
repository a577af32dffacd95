/*
 * Encodes the given url as a 300 by 300 QR code and writes it as a PNG in memory. It returns the
 * image bytes as plain Base64 text with no data URI prefix.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.service.ZXingService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Collections;

import org.springframework.stereotype.Service;

@Service
public class ZXingServiceImpl implements ZXingService {

    private static final int SIZE = 300;

    @Override
    public String generateZxingCodeBase64(String url, String hash) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The UTF-8 hint makes any characters outside ASCII in the url go into the code as UTF-8
        // bytes.
        MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, SIZE, SIZE,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8")), "PNG", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
