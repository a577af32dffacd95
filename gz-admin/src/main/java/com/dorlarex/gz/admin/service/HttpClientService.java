/*
 * Declares two HTTP calls that return a String: an XML POST, and a GET with name-value parameters.
 */
package com.dorlarex.gz.admin.service;

import java.util.List;

import org.apache.http.NameValuePair;

public interface HttpClientService {

    String postXmlRequest(String url, String xml);
    String getHttpRequest(String url, List<NameValuePair> nvps);
}
