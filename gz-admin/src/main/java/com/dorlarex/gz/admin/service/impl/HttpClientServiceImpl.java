/*
 * Sends GET and POST requests through one Apache HttpClient shared by all calls for the bean's
 * lifetime, and returns the response body as UTF-8 text.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.service.HttpClientService;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.http.Consts;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.springframework.stereotype.Service;

/**
 * HTTP calls to outside servers; a failed connection or a non-2xx answer throws.
 */
@Service
public class HttpClientServiceImpl implements HttpClientService {

    private final CloseableHttpClient client = HttpClients.createDefault();

    @Override
    public String postXmlRequest(String url, String xml) {
        HttpPost post = new HttpPost(url);
        post.setEntity(new StringEntity(xml, ContentType.create("text/xml", Consts.UTF_8)));
        return execute(post);
    }

    @Override
    public String getHttpRequest(String url, List<NameValuePair> nvps) {
        try {
            // URIBuilder appends and encodes the name-value pairs after any query already in url.
            // A malformed url becomes an unchecked IllegalArgumentException.
            return execute(new HttpGet(new URIBuilder(url).addParameters(nvps).build()));
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private String execute(HttpUriRequest request) {
        // try-with-resources closes each response so the shared client gets its connection back.
        try (CloseableHttpResponse response = client.execute(request)) {
            // The body is read before the status check so a failure message can include it.
            String body = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
            // Integer division keeps only the status class: 204 gives 2 and passes, while 302
            // gives 3 and throws.
            if (response.getStatusLine().getStatusCode() / 100 != 2) {
                throw new IllegalStateException(request.getURI() + " answered " + response.getStatusLine() + ": " + body);
            }
            return body;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
